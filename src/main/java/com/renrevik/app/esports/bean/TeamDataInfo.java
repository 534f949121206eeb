package com.renrevik.app.esports.bean;

/**
 * @describe 战队数据
 */
public class TeamDataInfo {

    /**
     * win_rate is a float fraction as in HeroDataInfo; the other statistics are strings.
     */
    public String team_id;
    public String team_name;
    public String team_short_name;
    public String team_logo;
    public String league_id;
    public String game_count;//场次
    public float win_rate;//胜率
    public String game_duration;//场均时长
    public String kda;
    public String kd;//杀死比
    public String kills_per_game;//场均击杀
    public String deaths_per_game;//场均死亡
    public String damage_per_game;//场均伤害
    public String damage_per_minute;//分均伤害
    public String golds_per_game;//场均经济
    public String golds_per_minute;//分均经济
    public String gdm;//分均经济差
    public String last_hit_per_minute;//分均补刀
    public String first_blood_rate;//一血率
    public String first_tower_rate;//一塔率
    public String ten_kills_rate;//十杀率
    public String tower_killed;//场均推塔
    public String dragon_killed_per_game;//场均小龙
    public String nash_killed_per_game;//场均大龙
}
