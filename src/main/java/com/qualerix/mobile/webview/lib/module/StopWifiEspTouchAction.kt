/*
 * Asks LSNStub to stop EspTouch network setup. The reply to the page comes only from onFinish,
 * which wraps the received JSON as a success.
 */
package com.qualerix.mobile.webview.lib.module

import com.ilifesmart.ha.webapp.scorpio.LSNCallback
import com.ilifesmart.ha.webapp.scorpio.LSNStub
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import org.json.JSONObject

internal object StopWifiEspTouchAction : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(rkWebBridge: RKWebBridge, rkWebBridgeEvent: RKWebBridgeEvent) {
        Logger.d("stopWifiEspTouchConfig")

        val callback = object : LSNCallback {

            override fun onFinish(json: JSONObject) {
                Logger.d("stopWifiEspTouchConfig: $json")

                val response = rkWebBridgeEvent.toResponse()
                val success = response.success(json)!!
                rkWebBridge.nativeToJS(success.toEventString())
            }
        }
        // lsnobj is read under the same key as in the start call; it is null when absent or not a
        // JSON object.
        LSNStub.stopWifiEspTouchConfig(null, rkWebBridgeEvent.params.optJSONObject("lsnobj"), callback)
    }
}
