/*
 * Declares two raw POST calls, one with a request body and one multipart with fields as query
 * parameters.
 */
package com.renrevik.app.esports.net

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface NetService {
    @POST
    fun postBody(@Url actionUrl: String?, @Body body: RequestBody?): Call<ResponseBody>

    @Multipart
    @POST
    fun postMultipart(
            @Url actionUrl: String?,
            @QueryMap params: Map<String, String>?,
            @Part body: MultipartBody.Part?
    ): Call<ResponseBody>

}
