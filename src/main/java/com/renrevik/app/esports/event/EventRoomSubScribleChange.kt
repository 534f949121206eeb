package com.renrevik.app.esports.event

/**
 * 直播间订阅状态变更
 */
data class EventRoomSubScribleChange(var room_id: String, var is_subscribe: Int)
