/*
 * Starts XMLY authorization for an H5 request. It passes auth.delegate.xmly a new XmlyAuthCallback
 * bound to this bridge and event, and that callback replies to the page.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * Description: 喜马拉雅授权
 *
 */
internal class XmlyAuthHandler(private val auth: BridgeModuleOAuth) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The xmly auth is called.")
        auth.delegate.xmly(XmlyAuthCallback(bridge, event))
    }
}
