/*
 * Turns each outcome of an XMLY third-party auth into a reply to the H5 event that started it.
 * Success becomes a default success response. Failure, cancel and uninstall become errors with the
 * same ERROR_OAUTH_* codes that the WX callback uses. Each instance holds one bridge and one event
 * and is created per request.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IThirdAuthCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * Description: 喜马拉雅第三方授权回调
 *
 */
class XmlyAuthCallback(
    private val bridge: RKWebBridge,
    private val event: RKWebBridgeEvent
) :IThirdAuthCallback{

    override fun onSucceed() {
        Logger.d("the xmly auth is succeed.")
        bridge.nativeToJS(event.toResponse().successDefault().toEventString())
    }

    /**
     * The codes from the auth side are only embedded in the message text; a null value appears
     * there as the word null.
     */
    override fun onFailed(errorCode: String?, errorMsg: String?) {
        Logger.e("The xmly Auth is failed.")
        bridge.nativeToJS(
            event.toResponse().error(
                "ERROR_OAUTH_BIND_FAILED",
                "This xmly auth is failed; errorCode: $errorCode; errorMsg: $errorMsg"
            ).toEventString()
        )
    }

    override fun onCancel() {
        Logger.w("The xmly Auth is cancel.")
        bridge.nativeToJS(
            event.toResponse().error(
                "ERROR_OAUTH_BIND_CANCEL",
                "This xmly auth is cancel"
            ).toEventString()
        )
    }

    /**
     * An uninstall outcome gets its own ERROR_OAUTH_UNINSTALL code, separate from a general
     * failure.
     */
    override fun onUninstall() {
        Logger.e("The xmly Auth is failed.")
        bridge.nativeToJS(
            event.toResponse().error(
                "ERROR_OAUTH_UNINSTALL",
                "This xmly auth is uninstall."
            ).toEventString()
        )
    }

}
