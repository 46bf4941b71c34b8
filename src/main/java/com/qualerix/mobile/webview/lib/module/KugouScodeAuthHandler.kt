/*
 * Handles the page's Kugou scode call by checking that phoneNum is present and passing it to the
 * OAuth delegate with a KugouScodeAuthCallback. That callback answers the event when the delegate
 * finishes.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * 酷狗授权的回调处理
 *
 */
internal class KugouScodeAuthHandler(private val auth: BridgeModuleOAuth) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The kugouScode auth is called.")
        val phoneNum = event.params.optString("phoneNum")
        // A missing or empty phone number is answered at once with ERROR_OAUTH_INFO_INVAILD,
        // whereas the bind handler uses ERROR_OAUTH_BIND_FAILED for the same case.
        if (phoneNum.isNullOrEmpty()) {
            Logger.d("The kugouScode phoneNum is empty.")
            bridge.nativeToJS(
                event.toResponse().error("ERROR_OAUTH_INFO_INVAILD", "phoneNum is empty")
                    .toEventString()
            )
            return
        }
        Logger.d("The kugouScode auth phoneNum = $phoneNum")
        // The reply comes from the callback, not from this method.
        auth.delegate.kugouScode(
            phoneNum,
            KugouScodeAuthCallback(
                bridge,
                event
            )
        )
    }
}
