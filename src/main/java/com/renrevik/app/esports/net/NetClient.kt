/*
 * Sends POST requests to paths held in string resources and feeds the parsed replies to a
 * BetterListener. A lazily built singleton owns one Retrofit service; request picks a JSON or
 * multipart call, ties an optional dialog to it, and enqueues it. Replies parse into the
 * listener's type; envelope beans are unwrapped by their code, and other types go straight to
 * onData.
 */
package com.renrevik.app.esports.net

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.renrevik.app.esports.BuildFlags
import com.renrevik.app.esports.R
import com.renrevik.app.esports.base.BaseApplication
import com.renrevik.app.esports.dialog.BetterDialog
import com.renrevik.app.esports.callback2.BetterListener
import com.renrevik.app.esports.error.handleThrowable
import com.renrevik.app.esports.net.bean.NetGsonBean
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetClient {
    private val netService: NetService
    private val baseUrl: String

    init {
        // Retrofit rejects a base URL not ending in "/", so the host resource must end with one.
        baseUrl = BaseApplication.getInstance().getString(R.string.host)
        val gsonBuilder = GsonBuilder()
        gsonBuilder.serializeNulls()
        val gson = gsonBuilder.create()
        netService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(BaseApplication.getInstance().getHttpClient())
            // Answers on the main thread, as Retrofit does by itself only where it detects Android.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(
                NetService::class.java
            )
    }

    companion object {
        /**
         * Created on the first getInstance call and shared by every request afterwards.
         */
        private var instance: NetClient? = null

        @JvmStatic
        fun getInstance(): NetClient {
            synchronized(NetClient::class.java) {
                if (instance == null) {
                    instance = NetClient()
                }
            }
            return instance!!
        }
    }

    fun <T> requestNoDialog(resId: Int, map: HashMap<String, String>?, betterListener: BetterListener<T>): Call<ResponseBody> =
        request(resId, map, betterListener)

    fun <T> requestWithDialog(resId: Int, map: HashMap<String, String>?, betterListener: BetterListener<T>, betterDialog: BetterDialog?): Call<ResponseBody> =
        request(resId, map, betterListener, betterDialog)

    /**
     * JvmOverloads gives Java callers overloads without the trailing dialog and file part.
     */
    @JvmOverloads
    fun <T> request(resId: Int, map: HashMap<String, String>?, betterListener: BetterListener<T>, betterDialog: BetterDialog?=null, requestBody: MultipartBody.Part? = null):Call<ResponseBody> {
        // A null map posts "{}"; a map of id to 3 posts {"id":"3"}.
        val params: Map<String, String> =map?:HashMap()
        val gson = Gson()
        val postInfoStr = gson.toJson(params)
        val body = RequestBody.create(MediaType.parse("application/json"), postInfoStr)
        val call:Call<ResponseBody>
        // With a file part, params travel as query parameters and the JSON body is unused.
        if(requestBody != null){
            call=netService.postMultipart(BaseApplication.getInstance().getString(resId), params, requestBody)
        }else{
            call=netService.postBody(BaseApplication.getInstance().getString(resId), body)
        }
        // Cancelling the dialog cancels the HTTP call, which then reaches onFailure with a
        // Canceled error.
        if (betterDialog != null&&call!=null) {
            betterDialog.show()
            betterDialog.setOnCancelListener{
                if (call.isCanceled == false) {
                    call.cancel()//也就是OKHttp取消请求
                }
            }
        }
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Dismissed first so every reply, even an empty or unparsable one, closes the
                // dialog.
                betterDialog?.dismiss()
                val responseBody = response.body()
                // Retrofit gives a null body for non-2xx statuses; then only onFinish runs, with
                // no error callback.
                if (responseBody == null) {
                    betterListener.onFinish()
                    return
                }
                // string() reads and closes the stream, so it can run only once.
                val responseString = responseBody.string()
                if (BuildFlags.enabled) {
                    Log.e("HTTPURL", "BEGIN_URL = " + BaseApplication.getInstance().resources.getString(resId) + "       " + responseString)
                }
                val netGsonMessage1 = try {
                    BaseApplication.gson.fromJson<Any>(responseString, betterListener.getDataType())
                } catch (e: JsonParseException) {
                    // On parse errors, as on transport failures, onFinish precedes onFailure; on
                    // success it comes last.
                    betterListener.onFinish()
                    handleThrowable(e)
                    betterListener.onFailure()
                    return
                }
                if (BuildFlags.enabled) {
                    Log.e("HTTPURL", "END_URL = " + BaseApplication.getInstance().resources.getString(resId))
                }
                // Only envelope beans are unwrapped; any other parsed type goes whole to onData,
                // without the server time.
                if (netGsonMessage1 is NetGsonBean<*>) {
                    val netGsonBean = netGsonMessage1 as NetGsonBean<T>
                    // Relies on NetGsonBean's component order being code, message, data, cur_time,
                    // isLogin.
                    val (code, message, data, cur_time,isLogin) = netGsonBean
                    // Clears stored login whenever isLogin is 0, even on success; the data or
                    // error callback still follows.
                    if(isLogin == 0){
                        BaseApplication.updateLoginInfo(null)
                    }
                    // Needs an exact "SUCCESS"; any other code, null included, goes to onError,
                    // whose default may open the login screen.
                    if (code == "SUCCESS") {
                        betterListener.onDataWithTime(data as T, cur_time)
                    } else {
                        Log.e("network", BaseApplication.getInstance().getString(resId) + ":" + message)
                        betterListener.onError(code, message)
                    }
                } else {
                    betterListener.onData(netGsonMessage1 as T)
                }
                betterListener.onFinish()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                //用户操作取消回调不用处理
                if(t.message?.contains("Canceled") == true){
                    return
                }
                betterListener.onFinish()
                betterDialog?.dismiss()
                handleThrowable(t)
                betterListener.onFailure()
            }
        })
        // Returned so callers can cancel the call themselves.
        return call
    }
}
