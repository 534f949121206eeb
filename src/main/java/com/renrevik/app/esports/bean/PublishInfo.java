/*
 * Draft for publishing an info item; its content items travel as one JSON string.
 */
package com.renrevik.app.esports.bean;

/**
 * @describe 发布资讯bean
 */
public class PublishInfo {

    public String id;
    public String title;
    public String contentItemsStr;//json字符串格式
    public String gameid;//游戏id
}
