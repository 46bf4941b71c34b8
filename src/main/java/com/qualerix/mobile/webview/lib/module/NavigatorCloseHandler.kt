/*
 * Closes the web container through the app module's delegate and then acknowledges the event with
 * a default success response.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * 关闭webview容器的回调
 *
 */
internal class NavigatorCloseHandler(private val app: BridgeModuleApp) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigator close is called.")
        // The close is requested first, so the success reply goes out only after close() returns.
        app.delegate.close()
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}
