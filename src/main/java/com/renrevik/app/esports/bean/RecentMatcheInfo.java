package com.renrevik.app.esports.bean;

/**
 * The kill counts are strings here, while BattleRecordInfo holds the same fields as ints;
 * match_time is a long and duration an int. show_team_logo and show_team_name are stored apart
 * from the team_a and team_b fields.
 */
public class RecentMatcheInfo {


    // show_team_logo 展示战队logo
    public String show_team_logo;
    // show_team_name 展示战队名称
    public String show_team_name;
    // match_id 比赛id
    public String match_id;
    // battle_id 大局id
    public String battle_id;
    // league_id 赛事id
    public String league_id;
    // league_name 赛事
    public String league_name;
    // league_name_en 赛事(英)
    public String league_name_en;
    // match_time 比赛时间
    public long match_time;
    // duration 持续时间
    public int duration;
    // win_team_id 获胜战队id
    public String win_team_id;
    // win_team_logo 获胜战队logo
    public String win_team_logo;


    // first_blood_team_id 首杀战队id
    public String first_blood_team_id;
    // ten_kill_team_id 10分钟10杀战队id
    public String ten_kill_team_id;
    // team_a_id A战队id
    public String team_a_id;
    // team_a_name A战队名称
    public String team_a_name;
    // team_a_short_name A战队简称
    public String team_a_short_name;
    // team_a_logo A战队Logo
    public String team_a_logo;
    // team_b_id b战队id
    public String team_b_id;
    // team_b_name b战队名称
    public String team_b_name;
    // team_b_logo b战队Logo
    public String team_b_logo;
    // team_b_short_name B战队简称
    public String team_b_short_name;
    // team_a_kill_count A战队击杀数
    public String team_a_kill_count;
    // team_b_kill_count B战队击杀数
    public String team_b_kill_count;

}
