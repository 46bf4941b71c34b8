/*
 * Sets the dot indicator on the title bar's right button from the page's "state" flag and
 * acknowledges with a default success response.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class ViewNavBarRightDotHandler(private val view: BridgeModuleView) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigationBar right state be called.")
        // A missing or non-boolean "state" falls back to false, which is passed to the delegate.
        val state = event.params.optBoolean("state", false)
        view.delegate.setTitleBarRightDotState(state)
        val respEvent = event.toResponse().successDefault()!!
        bridge.nativeToJS(respEvent.toEventString())
    }
}
