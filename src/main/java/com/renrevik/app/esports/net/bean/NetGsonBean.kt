/*
 * Generic response wrapper holding code, message, typed payload, time and login flag, all
 * defaulted.
 */
package com.renrevik.app.esports.net.bean

data class NetGsonBean<T>(
        var code: String? = null,
        var message: String? = null,
        var data: T? = null,
        var cur_time: Long = 0,
        var isLogin: Int? = 0
)
