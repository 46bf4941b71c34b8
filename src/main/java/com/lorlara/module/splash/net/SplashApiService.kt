/*
 * Declares a suspending Retrofit call that posts a ReqBody to the token-refresh path and returns a
 * BaseResponse wrapping ResBody.
 */
package com.lorlara.module.splash.net

import com.lorlara.module.splash.bean.ReqBody
import com.lorlara.module.splash.bean.ResBody
import com.my.mymvvm.common.bean.BaseResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SplashApiService {
    /**
     * The apiVersion header is added to every request made through this method.
     */
    @Headers("apiVersion:2.0")
    @POST("rest/oauth/refreshToken")
    suspend fun refreshToken(@Body req: ReqBody):BaseResponse<ResBody>
}
