/*
 * Starts QQ authorization through the OAuth delegate without reading any event parameters;
 * QqAuthCallback sends the reply.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * qq授权的回调处理
 *
 */
internal class QqAuthHandler(
    private val auth: BridgeModuleOAuth
) : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The qq auth is called.")
        // This method sends nothing itself; the event is answered only through the callback.
        auth.delegate.qq(QqAuthCallback(bridge, event))
    }
}
