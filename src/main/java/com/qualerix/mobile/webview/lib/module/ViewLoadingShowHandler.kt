/*
 * Shows the native loading indicator through the view module's delegate when the page asks for it,
 * then immediately acknowledges with a default success response.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class ViewLoadingShowHandler(private val view: BridgeModuleView) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The loading show is called.")
        view.delegate.showBridgeLoading()

        val respEvent = event.toResponse().successDefault()!!
        bridge.nativeToJS(respEvent.toEventString())
    }
}
