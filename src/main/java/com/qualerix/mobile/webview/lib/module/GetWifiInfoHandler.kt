/*
 * Answers an H5 request for the current Wi-Fi details. It reads the connected network from
 * WifiEngine and returns its SSID, BSSID and password as a JSON object. With no connected network
 * it replies with a system error instead.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.wifi.WifiEngine
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.WifiInfo

/**
 * Description: 获取Wi-Fi信息
 *
 */
object GetWifiInfoHandler : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The get wifi info is called.")
        val engine = WifiEngine.getInstance()
        val connectWifiInfo = engine.connectWifiInfo
        // Without connection info there is nothing to report, so the page gets the error and the
        // method returns before building a WifiInfo.
        if (connectWifiInfo == null) {
            val response = event.toResponse().errorSystem("Not connect to the Internet")!!
            bridge.nativeToJS(response.toEventString())
            return
        }

        val info = WifiInfo()
        // Null fields become empty strings, so none of the three values is null when the object is
        // turned into JSON.
        info.SSID = connectWifiInfo.ssid ?: ""
        info.BSSID = connectWifiInfo.bssid ?: ""
        info.PASSWORD = connectWifiInfo.pwd ?: ""
        val json = JSONHelper.toJsonObject(info)

        val response = event.toResponse()
        val result = response.success(json)!!
        bridge.nativeToJS(result.toEventString())
    }
}
