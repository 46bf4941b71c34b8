/*
 * Hides the native title bar through the view module's delegate at the page's request and replies
 * with a default success, reading no parameters.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class ViewNavBarHideHandler(private val view: BridgeModuleView) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigationBarHide be called.")
        view.delegate.titleBarVisibility(false)

        val respEvent = event.toResponse().successDefault()!!
        bridge.nativeToJS(respEvent.toEventString())
    }
}
