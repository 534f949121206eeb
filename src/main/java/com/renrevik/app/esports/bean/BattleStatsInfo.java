package com.renrevik.app.esports.bean;

import java.util.List;

public class BattleStatsInfo {

    // a_first_blood_num A战队首杀有效场次
    public int a_first_blood_num;

    // a_kill_num A战队累计击杀次数
    public int a_kill_num;

   // a_ten_kill_num A战队10min击杀有效场次
    public int a_ten_kill_num;

   // a_win_time A战队有效场次中获胜场次
    public int a_win_time;


    // b_first_blood_num B战队首杀有效场次
    public int b_first_blood_num;

   // b_kill_num B战队累计击杀次数
    public int b_kill_num;

    // b_ten_kill_num B战队10min击杀有效场次
    public int b_ten_kill_num;

    // b_win_time B战队有效场次中获胜场次
    public int b_win_time;

    /**
     * These win and lose totals per team are kept apart from the valid-match counts above.
     */
    public int team_a_lose_count;

    public int team_a_win_count;

    public int team_b_lose_count;

    public int team_b_win_count;

    /**
     * Per-battle rows; null when not set, so check before iterating.
     */
    public List<BattleRecordInfo> records;

}
