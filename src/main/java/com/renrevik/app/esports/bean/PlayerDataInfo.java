/*
 * A player's aggregate statistics within one league: averages, per-minute figures, rates and
 * single-game records. Every stat is a String, so sorting or arithmetic first needs parsing. An
 * empty or non-numeric value then has to be handled.
 */
package com.renrevik.app.esports.bean;

/**
 * @describe 用户数据
 */
public class PlayerDataInfo {

    public String player_id;
    public String team_id;
    public String player_name;
    public String player_avatar;
    public String team_name;
    public String team_short_name;
    public String team_name_en;
    /**
     * Number of games behind the averages, also a String.
     */
    public String game_count;
   public String offered_rate;//参团率
    public String kda;
    public String kill_average;//场均击杀
    public String death_average;//场均死亡
    public String assist_average;//场均助攻
    public String last_hit_per_minute;//每分钟补兵
    public String damage_per_minute;//每分钟伤害
    public String gold_per_minute;//每分钟经济
    public String most_kill_per_games;//最多击杀（场次）
    public String most_death_per_games;//最多死亡（场次）
    public String most_assist_per_games;//最多助攻（场次）
    public String damage_percent;//场均伤害百分比
    public String damage_taken_minute;//每分钟承受伤害
    /**
     * Percentage counterpart of damage_taken_minute, mirroring the damage_per_minute and
     * damage_percent pair.
     */
    public String damage_taken_percent;
    public String league_name;
    public String league_name_en;
    public String league_id;
    /**
     * Per-game last hits, the counterpart of last_hit_per_minute.
     */
    public String last_hit_per_game;
}
