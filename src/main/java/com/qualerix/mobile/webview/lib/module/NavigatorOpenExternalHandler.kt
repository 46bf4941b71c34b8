/*
 * Lets the H5 page open a URL outside the app. A non-empty url param is passed to
 * app.delegate.openExternal, and then a default success is returned.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * Description: H5打开网址协议跳转到外部app
 *
 */
internal class NavigatorOpenExternalHandler(private val app: BridgeModuleApp) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigator open external is called.")
        val url = event.params.optString("url", "")
        // A missing url key also reads as empty because of the default, so both cases return an
        // invalid-param error without calling the delegate.
        if (url.isEmpty()) {
            val response = event.toResponse().errorInvalidateParam("The url is empty.")!!
            bridge.nativeToJS(response.toEventString())
            return
        }
        app.delegate.openExternal(url)
        val response = event.toResponse().successDefault()!!
        bridge.nativeToJS(response.toEventString())
    }
}
