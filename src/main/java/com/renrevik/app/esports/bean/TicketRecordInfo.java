package com.renrevik.app.esports.bean;

/**
 * @describe 点券申请记录
 */
public class TicketRecordInfo {

    public String gameName;
    public String imgUrl;
    public int status;//申请状态，2 失败
    public String ramark;//备注
    public long createTime;//申请时间
}
