/*
 * Turns the result of the Kugou bind request into a reply on the originating bridge event. Success
 * sends a default success response, and failure maps the delegate's code to one of two error
 * names.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.VoidCallback
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * 酷狗绑定授权回调
 *
 */
class KugouBindAuthCallback(private val bridge: RKWebBridge, private val event: RKWebBridgeEvent) : VoidCallback {
    override fun onSucceed() {
        Logger.d("the kugouBind auth is succeed.")
        bridge.nativeToJS(event.toResponse().successDefault().toEventString())
    }

    override fun onFailed(code: String, message: String) {
        Logger.e("The kugouBind Auth is failed:$code $message")
        // Only "-2" gets its own error name; any other code, including "-3", reports the generic
        // bind failure.
        val errCode = when (code) {
            "-2" -> {
                "ERROR_OAUTH_INFO_INVAILD"
            }
            else -> {
                "ERROR_OAUTH_BIND_FAILED"
            }
        }
        // The delegate's message reaches the page only for code "-3"; for any other code the error
        // is sent with an empty message.
        val msg = if (code == "-3") message else ""
        bridge.nativeToJS(
            event.toResponse().error(errCode, msg).toEventString()
        )
    }
}
