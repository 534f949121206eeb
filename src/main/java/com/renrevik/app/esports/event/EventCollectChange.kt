package com.renrevik.app.esports.event

/**
 * 收藏状态变更
 */
data class EventCollectChange(var id: String,
                              var isCollect: Boolean,
                              var type: Int)
