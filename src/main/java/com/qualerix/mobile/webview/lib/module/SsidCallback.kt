/*
 * Forwards the JSONObject delivered to onFinish to the web page, wrapped as a success response for
 * the event that started the lookup and sent through the bridge.
 */
package com.qualerix.mobile.webview.lib.module

import com.ilifesmart.ha.webapp.scorpio.LSNCallback
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import org.json.JSONObject

internal class SsidCallback(private val bridge: RKWebBridge,
                            private val event: RKWebBridgeEvent) : LSNCallback {

    override fun onFinish(data: JSONObject) {
        Logger.d("getSSID: $data")
        val response = event.toResponse().success(data)
        bridge.nativeToJS(response!!.toEventString())
    }
}
