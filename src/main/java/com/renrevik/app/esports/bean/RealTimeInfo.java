/*
 * Live snapshot of one battle: status, start and duration, and economic and experience difference
 * series. It also holds player lines split into blue and red, a combined player list, and team
 * lines.
 */
package com.renrevik.app.esports.bean;

import java.util.List;

public class RealTimeInfo {

    public String match_id;
    public String battle_id;
    public String status;
    public String start_time;
    /**
     * index is an int here, but BattleInfo keeps it as a String.
     */
    public int index;
    public int duration;
    public List<XdDiffInfo> economic_diff;
    public List<XdDiffInfo> xp_diff;

    //blue stats
    public List<RealPlayerInfo> player_blue;
    //red stats
    public List<RealPlayerInfo> player_red;

    public List<RealPlayerInfo> player_stats;//队员的数据
    public boolean isSwitch;//是否切换
    public List<RealTeamInfo> team_stats;//队的数据
}
