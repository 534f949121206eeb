/*
 * WeChat user identity that carries only the openid.
 */
package com.renrevik.app.esports.bean;

/**
 * @desc 微信用户（未绑定手机号时转入绑定流程）
 */
public class WxUserInfo {

    public String openid;
}
