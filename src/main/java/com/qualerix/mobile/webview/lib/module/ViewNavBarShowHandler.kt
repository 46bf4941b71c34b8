/*
 * Bridge handler for the page's navigationBarShow call: it asks the view delegate to show the
 * title bar, then answers with the default success.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class ViewNavBarShowHandler(private val view: BridgeModuleView) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigationBarShow be called.")
        view.delegate.titleBarVisibility(true)
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}
