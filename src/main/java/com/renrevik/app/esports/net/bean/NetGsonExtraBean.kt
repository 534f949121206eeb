/*
 * Same wrapper as NetGsonBean plus a second typed payload, extra_data, of type T1.
 */
package com.renrevik.app.esports.net.bean

data class NetGsonExtraBean<T, T1>(
    var code: String? = null,

    var message: String? = null,
    var data: T? = null,
    var extra_data: T1? = null,
    var cur_time: Long = 0,
    var isLogin: Int? = 0
)
