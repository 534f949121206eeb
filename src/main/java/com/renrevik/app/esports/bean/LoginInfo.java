package com.renrevik.app.esports.bean;

public class LoginInfo {

    public String uid;
    /**
     * uname and mobile start as empty strings rather than null; the other String fields start
     * null.
     */
    public String uname = "";
    public String headSkinImg;
    public String headImage;//头像
    public String personBgSkinImg;//皮肤图
    public String mobile = "";// 用户信息

    public int hasPhoto;//是否有头像，0 未设置, 1 已设置
    public int hasUserName;//是否有昵称，0 未设置, 1 已设置

    public String integral;// 积分
    public int authStatus;//是否已认证

    public String openid;//微信openid：如果传了openid，则是微信登录，否则是手机号登录，

    public String ticket;//accessToken

    public String inviteCode;//邀请码

    public UserCountInfo countInfo;//用户数据
    public String token;

    //isBindPhone 用户是否绑定手机号:1 绑定，0 未绑定
    public int isBindPhone;

    public LoginInfo() {

    }

    /**
     * Sets only uname; every other field keeps its default.
     */
    public LoginInfo(String uname) {
        this.uname = uname;
    }
}
