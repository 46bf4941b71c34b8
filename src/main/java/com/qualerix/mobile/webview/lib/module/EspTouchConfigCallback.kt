/*
 * Answers the web page's EspTouch Wi-Fi config request by wrapping the finished result as a
 * success reply and pushing it back to JavaScript.
 */
package com.qualerix.mobile.webview.lib.module

import com.ilifesmart.ha.webapp.scorpio.LSNCallback
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import org.json.JSONObject

internal class EspTouchConfigCallback(private val bridge: RKWebBridge, private val event: RKWebBridgeEvent) : LSNCallback {

    override fun onFinish(result: JSONObject) {
        Logger.d("retrieveWifiEspTouchConfig: $result")
        // The reply comes from the stored event, so it answers that request; the !! throws if
        // success() returns null.
        bridge.nativeToJS(event.toResponse().success(result)!!.toEventString())
    }

}
