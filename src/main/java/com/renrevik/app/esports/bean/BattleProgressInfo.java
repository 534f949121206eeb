package com.renrevik.app.esports.bean;

/**
 * 对阵进度
 */
public class BattleProgressInfo {

    /**
     * Progress counts are ints and read as 0 when not set.
     */
    public int team_a_progress;//a队大场胜场进度
    public int team_b_progress;//b队大场胜场进度

    public String title;//标题
    public String team_a_content;//A球队x:x获得胜利，进度：通过：未通过
    public String team_b_content;//B球队x:x获得胜利，进度：通过：未通过

}
