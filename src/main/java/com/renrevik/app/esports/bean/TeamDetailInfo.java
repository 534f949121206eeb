package com.renrevik.app.esports.bean;

/**
 * @describe 战队详情
 */
public class TeamDetailInfo {

    public LeagueInfo league;
    public TeamInfo team;
    /**
     * The counts are strings, shown as they are; winRate is a fraction such as 0.625.
     */
    public String gameCount;//总场次
    public String winCount;//胜场
    public String failCount;//负场
    public double winRate;//胜率
}
