/*
 * Serializable record of one battle within a match, linked back by match_id; every field, index
 * included, is a String.
 */
package com.renrevik.app.esports.bean;

import java.io.Serializable;

public class BattleInfo implements Serializable {

    // duration 时长
    public String duration;
    public String status;
    public String index;
    public String match_id;
    public String battle_id;
}
