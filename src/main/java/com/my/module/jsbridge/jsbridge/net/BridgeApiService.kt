/*
 * Retrofit coroutine endpoints for the bridge. One fetches the plugin list for a key, and the
 * other posts a raw body to any URL with a caller-chosen apiVersion header. Both are wrapped in
 * BaseResponse.
 */
package com.my.module.jsbridge.jsbridge.net

import com.my.module.jsbridge.pluginManager.PluginDownloadRequestBean
import com.my.module.jsbridge.pluginManager.PluginInfoBean
import com.my.mymvvm.common.bean.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface BridgeApiService {

    /**
     * The relative path resolves against the Retrofit base URL, and this call always sends
     * apiVersion 2.0.
     */
    @POST("rest/appPlugin/downloadPlugin")
    @Headers("apiVersion:2.0")
    suspend fun getPluginDownload(@Body pluginKey: PluginDownloadRequestBean?): BaseResponse<List<PluginInfoBean>>

    //自定义url的post请求
    @POST
    suspend fun pubRequest(@Url url: String?, @Body reqData: RequestBody?, @Header("apiVersion") apiVersion: String?): BaseResponse<Any?>
}
