/*
 * Reports the SSID of the currently connected Wi-Fi network, read from the shared WifiEngine
 * instance, back to the web page. It sends exactly one reply from within invoke, either a success
 * payload or a system error.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.wifi.WifiEngine
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal object BroadLinkGetSsid : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink getSSID is called.")
        val wifiInfo = WifiEngine.getInstance().connectWifiInfo
        // Without connection info there is no SSID to report. A system error response is sent
        // instead, and the method returns before any JSON is built.
        if (wifiInfo == null) {
            val result = event.toResponse().errorSystem("Not connect to the Internet")
            bridge.nativeToJS(result!!.toEventString())
            return
        }
        val wifi = JSONHelper.buildJSON().put("SSID", wifiInfo.ssid).build()

        val result = event.toResponse().success(wifi)
        bridge.nativeToJS(result!!.toEventString())
    }
}
