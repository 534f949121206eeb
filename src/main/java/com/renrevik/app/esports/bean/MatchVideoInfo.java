package com.renrevik.app.esports.bean;

/**
 * match_id is a String here, while MatchesInfo holds match_id as a long.
 */
public class MatchVideoInfo {

    // name : 清华 VS HERO久竞
    public String name;
    // name_en : NewBee VS TEAM WDM
    public String name_en;
    // match_id : 10001
    public String match_id;
    // url : 视频地址
    public String url;
}
