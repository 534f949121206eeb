package com.renrevik.app.esports.event

/**
 *  地区选择之后的EventBus
 */
data class EventProvince(var name: String, var id: String, var bZiKao: Boolean)
