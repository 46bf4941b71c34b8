/*
 * Starts WX third-party login for an H5 request. It hands auth.delegate.wx a new WxAuthCallback
 * bound to this bridge and event, and that callback replies to the page.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * Description:　微信第三方登录
 *
 */
internal class WxAuthHandler(private val auth: BridgeModuleOAuth) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The wx auth is called.")
        auth.delegate.wx(WxAuthCallback(bridge, event))
    }
}
