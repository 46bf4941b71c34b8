/*
 * Runs repeated SSDP gateway searches through the shared UPnPDiscover singleton. initDiscover
 * gives it a custom M-SEARCH query, a host and port 1900, and startDiscover runs a search loop in
 * a background coroutine. stopDiscover and destroyDiscover end that loop, and destroyDiscover also
 * tears down UPnPDiscover. The loop is steered by throwException: a plain RuntimeException makes
 * retry start another cycle, while a ResponseEmptyException is not retried and ends the flow.
 */
package com.lorlara.module_device.utils

import android.app.Activity
import com.my.mymvvm.common.helper.ResponseEmptyException
import com.my.mymvvm.common.helper.getResponseErrorMessage
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

class UPnPGatewayFindUtils {

    companion object {
        val instance: UPnPGatewayFindUtils by lazy { UPnPGatewayFindUtils() }
    }

    var discoverJob: Job? = null
    /**
     * Thrown at the end of every search cycle, and its type decides whether retry starts another
     * cycle.
     */
    var throwException: Exception = RuntimeException()

    //搜索UPnP设备的请求协议
    private val CUSTEM_QUERY =
        "M-SEARCH * HTTP/1.1\r\n" +
                "HOST: 239.255.255.250:1900\r\n" +
                "MAN: \"ssdp:discover\"\r\n" +
                "MX: 5\r\n" +
                "ST: homebase:gateway\r\n\r\n"

    //初始化搜索UPNP设备的参数
    fun initDiscover(activity: Activity, listener: UPnPDiscover.OnDiscoveryListener) {
        // the SSDP group, or the host of the URL setting (app.baseUrl) where runs and tests point it at this machine
        UPnPDiscover.instance
            .init(activity, listener, CUSTEM_QUERY, java.net.URI(library.net.retrofit.contract.NetContract.url("http://239.255.255.250")).host, 1900)
    }

    // 开始搜索UPNP设备
    fun startDiscover(){
        throwException = RuntimeException()
        discoverJob?.cancel()
        // The earlier job is cancelled first, so this object only runs one loop at a time.
        discoverJob = GlobalScope.launch(Dispatchers.IO) {
            flow {
                UPnPDiscover.instance.discoverDevice()
                emit(1)
                delay(5000)
                // For example, the flow searches, emits 1, waits 5000 ms and then throws, and
                // retry restarts it, so a search goes out about every five seconds.
                throw throwException
            }.flowOn(Dispatchers.IO)
                .retry { it !is ResponseEmptyException }
                .catch {
                  LogUtils.i(getResponseErrorMessage(it))
                }
                .collect{
                  LogUtils.i("find it:$it")
                }
        }

    }

    //停止搜索UPNP设备
    fun stopDiscover(){
        // This is set before cancelling, so a cycle that still reaches its throw ends instead of
        // restarting.
        throwException = ResponseEmptyException()
        discoverJob?.cancel()
        LogUtils.i("find is cancel:${discoverJob?.isCancelled}")
        UPnPDiscover.instance.stopDiscover()
    }

    /**
     * Removes the listener before cancelling the loop and destroying the shared UPnPDiscover.
     */
    fun destroyDiscover(listener: UPnPDiscover.OnDiscoveryListener?){
        UPnPDiscover.instance.rmListener(listener)
        discoverJob?.cancel()
        UPnPDiscover.instance.destroy()
    }
}
