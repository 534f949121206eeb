package com.renrevik.app.esports.bean;

/**
 * @describe 积分明细
 */
public class ScoreHistoryInfo {

    public String name;//名称
    public int type;//1 收入，其他 支出
    public int integral;//积分
    public long createTime;//时间
}
