/*
 * Declares the home module's Retrofit endpoints as suspend calls: a post to a fixed QR scan path
 * and a post to any URL the caller gives.
 */
package com.my.module.home.net

import com.my.module.home.bean.LCResBean
import com.my.module.home.bean.TransferSmallPackageReqBean
import com.my.mymvvm.common.bean.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface HomeApiService {

    // 首页服务接口

    //  app扫码接口
    @Headers("apiVersion:1.0")
    @POST("rest/appHome/scanHomeQrCode")
    suspend fun scanHomeQrKey(
        @Body req: TransferSmallPackageReqBean
    ): BaseResponse<String>

    @POST
    suspend fun InternetPostRequest(
        @Url url: String, @Body reqData: RequestBody
    ): LCResBean<Any>

}
