package com.renrevik.app.esports.bean;

/**
 * @descr 提到我的mess
 */
public class MessageMeInfo {

    /**
     * messageType below is a String holding 1 or 2, so compare it as text, not as a number.
     */
    public String commentId;//当前评论的id
    //messageType 消息类型：1，点赞，2回复
    public String messageType;
    public String parentCommentId;//评论的id
    public String commentContent;//回复或者评论的内容，点赞则无
    public long createTime;
    public String userName;//用户的的昵称
    public String userId;//用户的id
    public String userPhoto;//用户的头像
    public String infoType;//0主页发的信息流资讯，1资讯里面的信息流资讯',
    public int isDel;//是否被删除，0正常，1删除

    public MessageTrendsInfo info;//消息来自动态的对应的bean

}
