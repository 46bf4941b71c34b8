/*
 * Wraps the bridge's Retrofit calls in BaseRepository.request blocks, and each block emits the
 * call's payload. mApi serves page-driven requests and plugin download info, while mPubApi calls
 * full URLs. Both fields are lateinit and filled by field injection after construction, so no
 * method may run before injection finishes.
 */
package com.my.module.jsbridge.jsbridge

import com.my.module.jsbridge.jsbridge.net.BridgeApiService
import com.my.module.jsbridge.jsbridge.net.BridgeNoBaseUrlRequest
import com.my.module.jsbridge.pluginManager.PluginDownloadRequestBean
import com.my.module.jsbridge.pluginManager.PluginInfoBean
import com.my.mymvvm.base.mvvm.m.BaseRepository
import com.my.mymvvm.base.utils.appearNumber
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

open class BaseBridgeRepository @Inject constructor(): BaseRepository() {

    /**
     * 用于和js数据交互请求的retrofit
     */
    @Inject
    lateinit var mApi: BridgeApiService

    /**
     * 用于按完整地址请求公共网络数据的retrofit
     */
    @Inject
    lateinit var mPubApi: BridgeNoBaseUrlRequest

    suspend fun pubReq(path: String, reqData: String) = request<Any?>({
        //这里具体的web能否获取数据,全靠网页自己和自己定义的请求参数
        val reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),reqData)
        LogUtils.i("old path:${path}")
        // Paths for which appearNumber(path, "/") returns 1 get a "rest/" prefix, and all other
        // paths are sent unchanged.
        val reqDataStr = mApi.pubRequest(
            if (appearNumber(path, "/")==1){
                "rest/${path}"
            }else{
                path
            },
            reqBody,
            ""
        )
        // The emitted value is the response's data field, which may be null, hence the Any? type.
        emit(reqDataStr.data)
    }
    )

    suspend fun getPluginDownloadInfo(pluginKey: String)  = request<List<PluginInfoBean>>({
        val reqData = mApi.getPluginDownload(PluginDownloadRequestBean(pluginKey))
        // A null data list becomes an empty list, so collectors always receive a non-null List.
        emit(reqData.data ?: emptyList())
    }
    )

    /**
     * 获取公共网络数据
     */
    suspend fun getInternetData(url:String)  = request<Any>({
        // A null response emits nothing, so the flow can finish without any value.
        mPubApi.InternetGetRequest(url)?.let {
            emit(it)
        }
    }
    )

    /**
     * 获取公共网络数据
     */
    suspend fun postInternetData(url:String,reqData: String)  = request<Any>({
        // The raw string is sent as a UTF-8 JSON body without being parsed or checked.
        val reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqData)
        mPubApi.InternetPostRequest(
            url,
            reqBody,
        )?.let {
            emit(it)
        }
    }
    )

}
