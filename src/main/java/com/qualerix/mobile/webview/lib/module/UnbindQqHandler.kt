/*
 * Forwards the page's unbind request to the OAuth module's unbindThirdAuth with the fixed platform
 * name "QQ". The bridge and event are passed along so that method can send the reply.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * 解绑qq授权的回调处理
 *
 */
internal class UnbindQqHandler(private val auth: BridgeModuleOAuth) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The unbind qq is called.")
        auth.unbindThirdAuth("QQ", bridge, event)
    }
}
