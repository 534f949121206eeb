package com.renrevik.app.esports.bean;

/**
 * @describe 任务Info
 */
public class RewardWorkInfo {

    public int taskcode;//任务编码
    public String name;//任务名称
    public String summary;//任务说明
    public String imgUrl;//图标
    public int integral;//奖励积分
    public int watchIntegral;//观看视频获得积分
    public int finishNum;//目标次数
    public int userNum;//已完成次数
    public int iscomplete;//0 未完成 1完成
    public String statusInfo;//按钮文字，如 "签到"
}
