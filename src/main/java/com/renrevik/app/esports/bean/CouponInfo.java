package com.renrevik.app.esports.bean;

/**
 * integral is a String and must be parsed before any numeric comparison.
 */
public class CouponInfo {


    //id : ID
    public String id;
    // name : 名称
    public String name;
    // integral : 兑换所需积分
    public String integral;
    // imageUrl : 图片路径
    public String imageUrl;
    // skipUrl : 跳转路径
    public String skipUrl;
    // usedValidDays : 截止日期
    public String usedValidDays;
    // createTime : 创建日期
    public long createTime;
    // endTime : 结束日期
    public long endTime;
    // ecode : 失效码
    public String ecode;


}
