/*
 * Live per-team line for one battle: kill, death and assist counts, towers, inhibitors, dragons,
 * money, side and logo. It also has booleans for first objectives and kill milestones, plus the
 * team's ban and pick lists. is_win is a String, while every other is_ field is a boolean, so it
 * is compared as text.
 */
package com.renrevik.app.esports.bean;

import java.util.List;

/**
 * @describe 实时数据 分队数据
 */
public class RealTeamInfo {

    public String team_id;
    public String team_name;
    public boolean is_ten_kills;
    public String kill_count;
    public String side;
    public String death_count;
    public boolean is_first_big_dragon;
    public String is_win;
    public String inhibitor_success_count;
    public boolean is_five_kills;
    public String small_dragon_count;
    public String battle_id;
    public String big_dragon_count;
    public boolean is_first_small_dragon;
    public String team_logo;
    public String tower_success_count;
    public String assist_count;
    public boolean is_first_tower;
    public boolean is_first_inhibitor;
    public List<PickOrBanInfo> ban_list;
    public List<PickOrBanInfo> pick_list;
    public boolean is_first_blood;
    public String money;


}
