/*
 * Result of one battle in a head-to-head history, as held in BattleStatsInfo.records.
 */
package com.renrevik.app.esports.bean;

public class BattleRecordInfo {

    public String match_id;
    public String battle_id;
    public String league_id;
    public String league_name;
    public String league_name_en;
    public long match_time;
    /**
     * duration is an int here, but BattleInfo keeps it as a String.
     */
    public int duration;
    public String win_team_id;
    public String win_team_name;
    public String first_blood_team_id;
    public String ten_kill_team_id;
    public int team_a_kill_count;
    public int team_b_kill_count;

}
