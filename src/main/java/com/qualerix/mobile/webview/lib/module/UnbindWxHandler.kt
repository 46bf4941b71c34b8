/*
 * Forwards the H5 unbind-WX request to auth.unbindThirdAuth with the tag "WX", the bridge and the
 * event. This handler sends no reply itself.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * Description:  解绑微信
 *
 */
internal class UnbindWxHandler(private val auth: BridgeModuleOAuth) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The unbind wx is called.")
        auth.unbindThirdAuth("WX", bridge, event)
    }
}
