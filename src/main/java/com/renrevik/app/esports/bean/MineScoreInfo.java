package com.renrevik.app.esports.bean;

/**
 * @describe 个人中心积分bean
 */
public class MineScoreInfo {


    /**
     * The two totals above todayIntegral are strings; only todayIntegral is an int.
     */
    public String userIntegral;//用户的积分
    public String totalIncome;//今日积分
    public int todayIntegral;//今日总积分
}
