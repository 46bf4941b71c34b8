/*
 * Handles the page's Kugou bind call by reading phoneNum and scode from the event parameters and
 * rejecting the call with ERROR_OAUTH_BIND_FAILED if either is missing. Otherwise it hands both
 * values to the OAuth module's delegate with a KugouBindAuthCallback, which later answers the same
 * event.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * 酷狗绑定授权的回调处理
 *
 */
internal class KugouBindAuthHandler(private val auth: BridgeModuleOAuth) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The kugouBind auth is called.")
        // isNullOrEmpty treats an absent key and an empty string alike, so both fail the check
        // below.
        val phoneNum = event.params.optString("phoneNum")
        if (phoneNum.isNullOrEmpty()) {
            Logger.d("The kugouBind phoneNum is empty.")
            bridge.nativeToJS(
                event.toResponse().error("ERROR_OAUTH_BIND_FAILED", "phoneNum is empty")
                    .toEventString()
            )
            // Returning here keeps the delegate from being called after the event has already been
            // answered with an error.
            return
        }
        // Checked only after phoneNum passes, so a call missing both values reports just the phone
        // number error.
        val scode = event.params.optString("scode")
        if (scode.isNullOrEmpty()) {
            Logger.d("The kugouBind scode is empty.")
            bridge.nativeToJS(
                event.toResponse().error("ERROR_OAUTH_BIND_FAILED", "scode is empty")
                    .toEventString()
            )
            return
        }
        Logger.d("The kugouBind auth phoneNum = $phoneNum, scode = $scode")
        // No reply is sent here; the callback replies once the delegate reports a result.
        auth.delegate.kugouBind(
            phoneNum,
            scode,
            KugouBindAuthCallback(
                bridge,
                event
            )
        )
    }
}
