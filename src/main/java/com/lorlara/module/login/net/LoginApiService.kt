/*
 * Retrofit interface for the login endpoints; each is a suspend POST that sends an apiVersion
 * header and returns a BaseResponse wrapper.
 */
package com.lorlara.module.login.net

import com.lorlara.module.login.bean.AuthenticationReq
import com.lorlara.module.login.bean.AuthenticationRes
import com.lorlara.module.login.bean.GetsmsCode
import com.my.mymvvm.common.bean.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginApiService {

    /**
     * Serializes the AuthenticationReq bean and reads the body back as AuthenticationRes.
     */
    @Headers("apiVersion:2.0")
    @POST("rest/oauth/authentication")
    suspend fun authentication(@Body authenticationReq: AuthenticationReq): BaseResponse<AuthenticationRes>


    /**
     * register and modifyPwd take a prebuilt RequestBody, so callers encode the body themselves.
     */
    @Headers("apiVersion:1.0")
    @POST("rest/oauth/register")
    suspend fun register(@Body req: RequestBody): BaseResponse<String>

    @Headers("apiVersion:1.0")
    @POST("rest/oauth/modifyPwd")
    suspend fun modifyPwd(@Body req: RequestBody): BaseResponse<String>

    @Headers("apiVersion:2.0")
    @POST("rest/oauth/sms")
    suspend fun getsmsCode(
        @Body getsmscode: GetsmsCode
    ): BaseResponse<String>

}
