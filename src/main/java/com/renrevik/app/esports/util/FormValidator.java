/*
 * Validates form input for the login, feedback, game-account, Alipay-account and real-name
 * screens, returning the first error message to show or null when every check passes. Each method
 * runs its checks in a fixed order inside one if/else chain, so only the earliest failing field is
 * reported. Emptiness is always tested before format, so CommonUtils never receives an empty phone
 * or ID number.
 */
package com.renrevik.app.esports.util;

import android.text.TextUtils;

public class FormValidator {

    /**
     * 验证手机号和验证码
     */
    public static String checkLogin(String strMobile, String strCode) {
        String errorTips = null;
        // Null is the success value. TextUtils.isEmpty treats both null and "" as empty, but a
        // string of spaces counts as filled and goes on to the later checks.
        if (TextUtils.isEmpty(strMobile)) {
            errorTips = "手机号不能为空";
        } else if (TextUtils.isEmpty(strCode)) {
            errorTips = "验证码不能为空";
        } else if (!CommonUtils.isMobileNumber(strMobile)) {
            errorTips = "手机号格式不正确";
        }
        return errorTips;
    }

    /**
     * 检测电话号码
     */
    public static String checkMobile(String strMobile) {
        String errorTips = null;
        if (TextUtils.isEmpty(strMobile)) {
            errorTips = "手机号不能为空";
        } else if (!CommonUtils.isMobileNumber(strMobile)) {
            // Unlike checkLogin there is no code field, so a non-empty number goes straight to the
            // format check.
            errorTips = "手机号格式不正确";
        }
        return errorTips;
    }

    /**
     * 验证意见反馈
     */
    public static String checkFeedback(String strContent, String strMobile) {
        String errorTips = null;
        if (TextUtils.isEmpty(strContent)) {
            errorTips = "意见反馈不能为空";
        } else if (TextUtils.isEmpty(strMobile)) {
            errorTips = "手机号不能为空";
        } else if (!CommonUtils.isMobileNumber(strMobile)) {
            errorTips = "手机号格式不正确";
        }
        return errorTips;
    }

    /**
     * 验证游戏账号信息
     */
    public static String checkGameAccount(String strName, String strGameId, String strArea, String strMobile) {
        String errorTips = null;
        // Fields are checked in argument order. With name, game ID and area filled but the phone
        // empty, the phone-empty message is returned and the format check never runs.
        if (TextUtils.isEmpty(strName)) {
            errorTips = "游戏账号不能为空";
        } else if (TextUtils.isEmpty(strGameId)) {
            errorTips = "游戏ID不能为空";
        } else if (TextUtils.isEmpty(strArea)) {
            errorTips = "游戏大区不能为空";
        } else if (TextUtils.isEmpty(strMobile)) {
            errorTips = "手机号不能为空";
        } else if (!CommonUtils.isMobileNumber(strMobile)) {
            errorTips = "手机号格式不正确";
        }
        return errorTips;
    }

    /**
     * 验证支付宝账号信息
     */
    public static String checkAlipayAccount(String strName, String strGameId, String strMobile) {
        String errorTips = null;
        if (TextUtils.isEmpty(strName)) {
            errorTips = "支付宝账号不能为空";
        } else if (TextUtils.isEmpty(strGameId)) {
            errorTips = "个人姓名不能为空";
        } else if (TextUtils.isEmpty(strMobile)) {
            errorTips = "手机号不能为空";
        } else if (!CommonUtils.isMobileNumber(strMobile)) {
            errorTips = "手机号格式不正确";
        }
        return errorTips;
    }

    /**
     * 验证实名信息
     */
    public static String checkRealName(String strName, String strCode) {
        String errorTips = null;
        if (TextUtils.isEmpty(strName)) {
            errorTips = "姓名不能为空";
        } else if (TextUtils.isEmpty(strCode)) {
            errorTips = "身份证号不能为空";
        } else if (!CommonUtils.isIdCard(strCode)) {
            // CommonUtils.isIdCard is reached only when both the name and the ID number are
            // present.
            errorTips = "身份证号格式不正确";
        }
        return errorTips;
    }
}
