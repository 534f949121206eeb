package com.renrevik.app.esports.bean;

/**
 * @describe 签到成功
 */
public class SigninSuccessInfo {

    public int integral;//本次获得的积分
    public String userTotalIntegral;//用户总积分
    public int sevenDaysAwardIntegral;//连续7天额外奖励
    public int thirtyDaysAwardIntegral;//连续30天额外奖励
}
