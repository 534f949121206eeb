package com.renrevik.app.esports.bean;

/**
 * @describe 每日签到数据
 */
public class SignDayDataInfo {

    public int dayNum;//第几天
    public String awardIntegral;//奖励积分
    public int status;//1 已签到
    public boolean today;//是否是今天
    public boolean isPrize;//是否是大奖（最后一天）
}
