/*
 * Passes the page's module and page parameters to the app delegate's goBack and answers the event
 * with a default success.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * 返回webview容器的回调
 *
 */
internal class NavigatorGoBackHandler(private val app: BridgeModuleApp) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigator goBack external is called.")
        // Missing keys default to empty strings, so goBack always receives two non-null values.
        val module = event.params.optString("module", "")
        val page = event.params.optString("page", "")
        app.delegate.goBack(module, page)
        // Success is sent as soon as goBack returns, whatever goBack did.
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}
