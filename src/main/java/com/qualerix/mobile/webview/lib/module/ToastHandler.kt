/*
 * Shows a native toast with the page's message through the view module's delegate, then replies
 * success. An empty message gets an invalid-parameter error instead, and no toast is shown.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class ToastHandler(private val view: BridgeModuleView) :
        (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The toast is called.")
        // optString returns an empty string when message is missing, so a missing key and an empty
        // value both fail the check below.
        val message = event.params.optString("message")
        if (message.isEmpty()) {
            bridge.nativeToJS(event.toResponse().errorInvalidateParam("The message is empty.")!!.toEventString())
            return
        }
        view.delegate.showToast(message)
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}
