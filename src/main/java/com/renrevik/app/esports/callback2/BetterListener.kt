/*
 * Base for request callbacks: subclasses name the type replies parse into and override only the
 * hooks they need.
 */
package com.renrevik.app.esports.callback2

import com.renrevik.app.esports.error.handleApiError
import java.lang.reflect.Type

abstract class BetterListener<T> {
    /**
     * 获取数据类型
     */
    abstract fun getDataType(): Type

    open fun onData(data: T) {
    }

    /**
     * 带时间的数据回调
     */
    open fun onDataWithTime(data: T, cur_time: Long) {
        // Default drops the server time, so overriding onData alone still gets results.
        onData(data)
    }

    open fun onError(code: String?, message: String?) {
        handleApiError(code,message)
    }

    /**
     * 网络请求失败时回调
     */
    open fun onFailure() {

    }

    /**
     * 请求结束时回调
     */
    open fun onFinish(){

    }
}
