/*
 * Turns each outcome of a WX third-party auth into a reply to the H5 event that started it.
 * Success becomes a default success response, while failure, cancel and uninstall each become an
 * error with its own code. Each instance holds one bridge and one event, so a new callback is made
 * for every request.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IThirdAuthCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * Description: 微信第三方回调
 *
 */
class WxAuthCallback(
    private val bridge: RKWebBridge,
    private val event: RKWebBridgeEvent
) :IThirdAuthCallback{

    override fun onSucceed() {
        Logger.d("This wx auth is succeed.")
        bridge.nativeToJS(event.toResponse().successDefault().toEventString())
    }

    /**
     * Both values from the auth side are embedded in the message text, and a null value appears
     * there as the word null.
     */
    override fun onFailed(errorCode: String?, errorMsg: String?) {
        Logger.e("The wx Auth is failed.")
        bridge.nativeToJS(
            event.toResponse().error(
                "ERROR_OAUTH_BIND_FAILED",
                "This wx auth is failed; errorCode: $errorCode; errorMsg: $errorMsg"
            ).toEventString()
        )
    }

    override fun onCancel() {
        Logger.w("The wx Auth is cancel.")
        // Cancel is reported as an error with its own code, so the page can tell a user cancel
        // apart from a failure.
        bridge.nativeToJS(
            event.toResponse().error(
                "ERROR_OAUTH_BIND_CANCEL",
                "This wx auth is cancel"
            ).toEventString()
        )
    }

    override fun onUninstall() {
        Logger.e("The wx Auth is failed.")
        bridge.nativeToJS(
            event.toResponse().error(
                "ERROR_OAUTH_UNINSTALL",
                "This wx auth is uninstall."
            ).toEventString()
        )
    }

}
