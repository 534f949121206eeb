package com.renrevik.app.esports.event

/**
 * 小红点
 */
data class RedPoint(var name: String,
                    var hasupdate: Boolean)
