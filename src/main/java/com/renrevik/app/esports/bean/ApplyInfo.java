/*
 * Mutable record for one app offered for trial play. It holds display text and images, a points
 * reward, and integer codes for play style, registration review and reward claim. It also carries
 * the download address and the download task attached to it. Every field is public with no
 * initializer, so the status codes read 0 until the data sets them.
 */
package com.renrevik.app.esports.bean;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * @desc 游戏体验
 */
public class ApplyInfo {

    /**
     * Server-side identifier; the field comment on packageName names that field, not this one, as
     * the unique key.
     */
    public String id;

    /**
     * 大图广告url
     */
    public String bigImgUrl;

    /**
     * APP名称
     */
    public String appName;


    /**
     * APP图标url
     */
    public String appLogo;

    /**
     * APP标签
     */
    public String labelNames;

    /**
     * 游戏积分
     */
    public int integral;

    /**
     * 游戏类型，1用户,2持久,3每日
     */
    public int applyStyle;

    /**
     * APP描述
     */
    public String summary;

    /**
     * 是否注册游戏
     */
    public boolean isRegister;

    /**
     * 注册游戏状态，1待审核，2已通过，3未通过
     */
    public int registerStatus;

    /**
     * 领取积分状态，1待领取，2已领取，3未完成
     */
    public int state;

    /**
     * 包名 作为唯一标识
     */
    public String packageName;

    /**
     * 下载地址
     */
    public String downloadAddress;

    /**
     * 下载任务
     */
    public BaseDownloadTask downloadTask;

    /**
     * 安装倒计时，单位：秒
     */
    public int delaySecond;
}
