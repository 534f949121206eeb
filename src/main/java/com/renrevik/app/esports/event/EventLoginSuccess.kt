package com.renrevik.app.esports.event

/**
 * 登录成功
 */
class EventLoginSuccess
