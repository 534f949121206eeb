package com.renrevik.app.esports.bean;

import java.util.List;

/**
 * @describe 签到数据
 */
public class SigninDataInfo {

    public String userIntegral;//用户的积分
    public int continueSignInDays;//连续签到天数
    public List<SignDayDataInfo> dailySignData;//每日签到数据
}
