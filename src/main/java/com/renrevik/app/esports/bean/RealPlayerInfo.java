/*
 * Live per-player line for one battle: hero, equipment, and kill, damage, gold and objective
 * figures. Kill, death and assist counts are Strings. Damage, damage taken and money are ints,
 * each with a float percentage beside it. isblue marks which side the player is on.
 */
package com.renrevik.app.esports.bean;

import java.util.List;

/**
 * @describe 实时数据 分路数据
 */
public class RealPlayerInfo {

    public int viewType;
    //list装备
    public List<EquipInfo> equipList;
    public String battle_id;
    public String player_id;
    //是否是蓝方
    public boolean isblue;
    public String player_name;
    public String team_id;
    public String hero_id;

    public String hero_avatar;
    public String hero_level;
    public String hero_name;
    public String score;

    public String player_avatar;
    /**
     * Participation rate as a String, unlike the float percentages below.
     */
    public String offered_rate;
    public String kill_count;
    public String death_count;
    public String assist_count;

    /**
     * KDA text kept apart from the separate kill, death and assist counts.
     */
    public String kda;
    public int damage_count;
    public float damage_percent;
    public int damage_taken_count;
    public float damage_taken_percent;
    public int money_count;
    public float money_percent;
    public String damage_minute;//1分钟伤害
    //last_hit_minute 一分钟补兵
    public String last_hit_minute;
    public String last_hit_count;
    public String big_dragon_count;
    public String small_dragon_count;
    public String tower_success_count;


}
