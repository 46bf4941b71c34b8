/*
 * Handles the web page's request to finish the current page. It closes the page through the
 * BroadLink module's delegate, clears cookies and replies to the event with a success payload of
 * {"status": 0}.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class BroadLinkFinishPage(private val broadLink: BridgeModuleBroadLink) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink finishCurrentPage is called.")
        broadLink.delegate.close()
        // Cookies are cleared only after close returns, and the reply is sent last.
        broadLink.delegate.clearCookies()
        val result =
            event.toResponse().success(JSONHelper.buildJSON().put("status", 0).build())
        bridge.nativeToJS(result!!.toEventString())
    }
}
