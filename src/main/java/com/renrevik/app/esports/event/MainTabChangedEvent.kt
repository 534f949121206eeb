package com.renrevik.app.esports.event

/**
 * 主页tab切换 EventBus
 */
data class MainTabChangedEvent(var index: Int)
