/*
 * Team data as received. It is Serializable, so serializing a team also serializes each PlayerInfo
 * in player. showName is assigned locally.
 */
package com.renrevik.app.esports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 战队信息
 */
public class TeamInfo implements Serializable {

    public String team_id;
    public String name;
    public String name_en;
    public String short_name;
    public String logo;
    //队员（战队详情）
    public List<PlayerInfo> player;

    //展示用的名称，本地赋值
    public String showName;
}
