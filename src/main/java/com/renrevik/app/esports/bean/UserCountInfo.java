package com.renrevik.app.esports.bean;

/**
 * @describe 用户数据
 */
public class UserCountInfo {

    public String summary;//简介
    public String bgImage;//背景图
    public int followerNum;//关注数
    public int fansNum;//粉丝数
    public int likeNum;//获赞数
    public int publishNum;//动态数
    /**
     * 关注状态: "00" 未关注, "01" 对方关注了我, "10" 已关注, "11" 互相关注
     */
    public String followStatus;
}
