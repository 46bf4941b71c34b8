/*
 * Shows the error view through the view module's delegate, passing along the page's retry URL. It
 * then replies with the default success response.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class ViewErrorShow(private val view: BridgeModuleView) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The error view is show.")
        // If the retryUrl parameter is missing, optString returns an empty string rather than
        // null.
        val url = event.params.optString("retryUrl", "")
        view.delegate.errorView(true, url)
        val result = event.toResponse().successDefault()
        bridge.nativeToJS(result!!.toEventString())
    }
}
