/*
 * Serializable player profile linked to a team by team_id: nickname, real name, country,
 * introduction, avatar and position.
 */
package com.renrevik.app.esports.bean;

import java.io.Serializable;

public class PlayerInfo implements Serializable {

    public String player_id;
    public String team_id;
    public String nick_name;
    public String country;
    public String real_name;
    public String introduction;
    public String avatar;
    public String position;

}
