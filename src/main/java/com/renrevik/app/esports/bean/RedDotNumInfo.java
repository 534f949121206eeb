/*
 * Holds three unread counts for the red badge; getAllNum adds them, so 2, 0 and 5 give 7.
 */
package com.renrevik.app.esports.bean;

/**
 * @desc 小红点（未读消息）数量
 */
public class RedDotNumInfo {

    public int myMessageNoReadNum;//我的消息未读数
    public int activityMessageNoReadNum;//活动消息未读数
    public int exchangeTicketNoReadNum;//兑换点券未读数

    /**
     * 所有未读数之和
     */
    public int getAllNum() {
        return myMessageNoReadNum + activityMessageNoReadNum + exchangeTicketNoReadNum;
    }
}
