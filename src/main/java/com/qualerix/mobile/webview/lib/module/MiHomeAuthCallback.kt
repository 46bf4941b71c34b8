/*
 * Relays four outcomes of the Mi Home authorization to the page as responses to the original
 * event: success, failure, cancellation and the uninstalled case. Each of the three non-success
 * outcomes sends its own error name, so the page can tell them apart.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IThirdAuthCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * 米家授权回调
 *
 */
class MiHomeAuthCallback(private val bridge: RKWebBridge, private val event: RKWebBridgeEvent) : IThirdAuthCallback {
    override fun onSucceed() {
        Logger.d("the mijia auth is succeed.")
        bridge.nativeToJS(event.toResponse().successDefault().toEventString())
    }

    /**
     * Both values may be null and are embedded as text, so a failure with no details reads
     * "errorCode: null; errorMsg: null".
     */
    override fun onFailed(errorCode: String?, errorMsg: String?) {
        Logger.e("The mijia Auth is failed.")
        bridge.nativeToJS(
            event.toResponse().error(
                "ERROR_OAUTH_BIND_FAILED",
                "This mijia auth is failed; errorCode: $errorCode; errorMsg: $errorMsg"
            ).toEventString()
        )
    }

    /**
     * Cancellation has its own error name, so the page can separate a cancel from
     * ERROR_OAUTH_BIND_FAILED.
     */
    override fun onCancel() {
        Logger.w("The mijia Auth is cancel.")
        bridge.nativeToJS(
            event.toResponse().error("ERROR_OAUTH_BIND_CANCEL", "This mijia auth is cancel")
                .toEventString()
        )
    }

    /**
     * Answers with ERROR_OAUTH_UNINSTALL, a name distinct from both the failure and the cancel
     * responses.
     */
    override fun onUninstall() {
        Logger.e("The mihome Auth is failed.")
        bridge.nativeToJS(
            event.toResponse().error("ERROR_OAUTH_UNINSTALL", "This mihome auth is uninstall.")
                .toEventString()
        )
    }
}
