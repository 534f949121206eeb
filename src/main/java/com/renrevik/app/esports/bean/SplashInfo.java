package com.renrevik.app.esports.bean;

/**
 * @desc 启动页广告
 */
public class SplashInfo {

    public String imageurl;//广告图片地址
    public String imgPath;//图片保存到本地的路径
    public int skiptype;//跳转类型，见 Navigator.openByType
    public String skipcontent;//跳转内容
    public int advertType;//1 显示第三方开屏广告
    public int advertScreenShowType;//1 全屏显示
    public int examineStatus;//1 审核中
    public String touristMessage;//游客登录提示
}
