package com.renrevik.app.esports.event

/**
 * socket连接状态变更
 */
data class EventSocketChange(var status: Int)
