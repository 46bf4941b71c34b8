/*
 * Hides the error view through the view module's delegate, passing false and an empty retry URL.
 * It then answers the web bridge event with the default success response.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class ViewErrorHide(private val view: BridgeModuleView) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The error view is hide.")
        view.delegate.errorView(false, "")
        val result = event.toResponse().successDefault()
        bridge.nativeToJS(result!!.toEventString())
    }

}
