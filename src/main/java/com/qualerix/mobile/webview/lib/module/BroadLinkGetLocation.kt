/*
 * Answers a location request from the web page asynchronously. It asks the BroadLink module's
 * helper for the location and returns nothing to JavaScript until the helper's callback fires.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IBLCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class BroadLinkGetLocation(private val broadLink: BridgeModuleBroadLink) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink getLocation is called.")
        broadLink.bLHelper.getLocation(object : IBLCallback {
            override fun onResult(result: String) {
                Logger.d("The broadLink getLocation result=$result")
                // The helper's result string is passed through unchanged. The response is built
                // from the captured event, so it answers the JavaScript call that asked for it
                // even though it is sent later.
                val resultEvent = event.toResponse().success(result)
                bridge.nativeToJS(resultEvent!!.toEventString())
            }
        })
    }
}
