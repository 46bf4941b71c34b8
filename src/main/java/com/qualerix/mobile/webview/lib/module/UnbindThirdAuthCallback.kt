/*
 * A VoidCallback bound to one bridge event: whichever outcome arrives is logged with the account
 * type and sent to the page as that event's response.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.VoidCallback
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * Sends the result of unbinding a third-party account back to the page.
 */
internal class UnbindThirdAuthCallback(
    private val type: String,
    private val bridge: RKWebBridge,
    private val event: RKWebBridgeEvent
) : VoidCallback {

    override fun onSucceed() {
        Logger.d("The unbind $type is succeed.")
        bridge.nativeToJS(event.toResponse().successDefault().toEventString())
    }

    /**
     * The page always sees the fixed code ERROR_OAUTH_UNBIND_FAILED; the original code and message
     * survive only inside the text.
     */
    override fun onFailed(code: String, message: String) {
        Logger.e("The unbind $type is failed: $code $message")
        bridge.nativeToJS(
            event.toResponse().error("ERROR_OAUTH_UNBIND_FAILED", "This $type unbind is failed; errorCode: $code; errorMsg: $message")
                .toEventString()
        )
    }
}
