/*
 * Detail header for one info item: title, source, creation time, view count and share texts. It
 * also carries flags for login, video, originality, collection, like and completion of the watch
 * task.
 */
package com.renrevik.app.esports.bean;

public class MationDetailInfo {

    public String id;
    public String title;
    public String source;
    public long createTime;
    public int countDownSecond;//资讯是指定秒数，才能得到积分（暂时未用）
    public boolean getIntegral;//是否已经获得积分（暂时未用）
    public boolean finishedWatchTask;//是否已经完成本条资讯的观看任务
    /**
     * View count kept as a String, so numeric use needs parsing.
     */
    public String browseNum;

    public int isLogin;//0:未登录；1:已登录
    public String shareLink;
    public boolean isvideo;
    public String shareDesc;
    public String shareTitle;
    public String shareImg;
    public int isOriginal;
    public String gameName;
    public String gameImg;
    /**
     * collection and like are booleans here, whereas MationInfo keeps like state as the int
     * isLike.
     */
    public boolean collection;
    public boolean like;
}
