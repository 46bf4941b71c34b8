/*
 * Declares Retrofit suspend calls that take the whole request address through @Url. The @Streaming
 * download returns the raw ResponseBody without buffering it all into memory.
 */
package com.my.mymvvm.common.net

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

//检查版本更新的地址
interface CheckAppUpdateUrlRequest {

    //下载...
    @Streaming
    @GET
    suspend fun DownloadRequest(@Url url: String?):ResponseBody


    @GET
    suspend fun InternetGetRequest(@retrofit2.http.Url url: String?):Any

    @POST
    suspend fun InternetPostRequest(@retrofit2.http.Url url: String?, @Body reqData: RequestBody?):Any


}
