/*
 * Turns failures into user feedback: timeouts and refused connections become toasts, other runtime
 * exceptions are logged, and API errors toast the server message and, when the code contains
 * TOKEN_EXPIRE, clear login and open the login screen.
 */
package com.renrevik.app.esports.error

import android.content.Intent
import android.util.Log
import com.renrevik.app.esports.activity.mine.LoginActivity
import com.renrevik.app.esports.base.BaseApplication
import com.renrevik.app.esports.util.ToastUtil
import java.net.ConnectException
import java.net.SocketTimeoutException

fun handleThrowable(t:Throwable){
    if (t is SocketTimeoutException) {
        ToastUtil.show("网速不给力，请稍后再试！", 0)
    }else if (t is ConnectException) {
        ToastUtil.show("网络连接失败，请检查网络设置！", 0)
    }else if (t is RuntimeException) {
        // Gson parse errors land here too, so they are only logged; other checked exceptions do
        // nothing.
        Log.e("net_error", "${t.message}")
    }
}

fun handleApiError(code:String?,message:String?){
    message?.let {
        ToastUtil.show(message, 0)
    }
    if (code?.contains("TOKEN_EXPIRE") == true){
        BaseApplication.updateLoginInfo(null)
        var intent=Intent(BaseApplication.getInstance(), LoginActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApplication.getInstance().startActivity(intent)
    }
}
