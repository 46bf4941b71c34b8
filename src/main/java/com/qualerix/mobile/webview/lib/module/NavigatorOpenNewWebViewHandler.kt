/*
 * Opens a new WebView for an H5 request. The title and url params go to
 * app.delegate.openNewWebView, and the page gets a default success. An empty url is rejected
 * before the delegate is called.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * Description: 通过URL打开H5页面
 *
 */
internal class NavigatorOpenNewWebViewHandler(private val app: BridgeModuleApp) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigator open New Webview is called.")
        val title = event.params.optString("title", "")
        val url = event.params.optString("url", "")
        if (url.isEmpty()) {
            val response = event.toResponse().errorInvalidateParam("The url is empty.")!!
            bridge.nativeToJS(response.toEventString())
            return
        }
        app.delegate.openNewWebView(title, url)
        // The success reply is sent as soon as the delegate call returns.
        val response = event.toResponse().successDefault()!!
        bridge.nativeToJS(response.toEventString())
    }
}
