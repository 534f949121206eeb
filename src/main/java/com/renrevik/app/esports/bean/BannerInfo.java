/*
 * Serializable banner slot: images, title and position, with a skipType/skipContent pair that
 * together decide what a tap opens.
 */
package com.renrevik.app.esports.bean;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    public int id;
    public String advertImgUrls;
    public String title;
    public String imageUrl;
    public int skipType;//"跳转类型：1无跳转,2资讯,3专题,4赛训,5游戏测评详情,6app,7跳转到信息流,8返现券界面
    public String skipContent;//跳转内容：无、资讯id、专题id、赛训id、游戏测评id、android包名 9游戏的gid
    public int aposition;
    /**
     * adddate is a long here while editdate is a String, so the two dates need different handling.
     */
    public long adddate;
    public String editdate;
    //广告平台id
    public String thirdAdIdForAndroid;
    public String status;
    //观看视频获得积分
    public int watchIntegral;

}
