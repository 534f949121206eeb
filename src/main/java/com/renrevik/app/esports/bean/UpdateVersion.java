/*
 * Version check result that also carries splash ad data: advertResp, plus the ad type, display,
 * review and tourist fields that SplashInfo also has.
 */
package com.renrevik.app.esports.bean;

/**
 * @desc 版本更新
 */
public class UpdateVersion {

    public String version;//版本号，如 "1.2.10"
    public String downloadUrl;//安装包地址
    public int isForceUpdate;//1 强制更新

    public SplashInfo advertResp;//启动页广告
    public int advertType;
    public int advertScreenShowType;
    public int examineStatus;
    public String touristMessage;
}
