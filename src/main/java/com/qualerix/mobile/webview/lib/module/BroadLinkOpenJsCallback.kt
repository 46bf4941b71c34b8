/*
 * Handles a web bridge call that asks the BroadLink module's delegate to open its JavaScript
 * callback. It then replies immediately to the event with a success payload of {"status": 0}.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class BroadLinkOpenJsCallback(private val broadLink: BridgeModuleBroadLink) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink openJSCallBack is called.")
        broadLink.delegate.openJSCallback()
        val result =
            event.toResponse().success(JSONHelper.buildJSON().put("status", 0).build())
        bridge.nativeToJS(result!!.toEventString())
    }
}
