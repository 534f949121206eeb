package com.renrevik.app.esports.event

/**
 * 请求SDK获取到openId之后，全局EventBus
 */
data class EventWxLogin(var unionid: String, var openid: String, var access_token: String)
