/*
 * Passes a page's unbind request for a given type to the OAuth delegate held by the injected
 * module and reports the outcome on the same event. A failed check and a delegate failure both use
 * ERROR_OAUTH_UNBIND_FAILED, so the page can tell them apart only by the message. Success sends
 * the default payload from successDefault().
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.VoidCallback
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * @为H5模块提供的：通用解绑
 */
internal class CommonUnbindAction(private val auth: BridgeModuleOAuth) : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(rkWebBridge: RKWebBridge, rkWebBridgeEvent: RKWebBridgeEvent) {
        Logger.d("The commonUnbind auth is called.")

        val type = rkWebBridgeEvent.params.optString("type")
        // A missing type key also lands here, since optString returns an empty string for it.
        if (type.isNullOrEmpty()) {
            Logger.d("The commonUnbind type is empty.")
            rkWebBridge.nativeToJS(
                rkWebBridgeEvent.toResponse()
                    .error("ERROR_OAUTH_UNBIND_FAILED", "type is invalid")
                    .toEventString()
            )
            return
        }

        Logger.d("The commonUnbind auth type=$type")

        auth.delegate.commonUnbind(type, object : VoidCallback {
            override fun onSucceed() {
                Logger.d("The commonUnbind auth is succeed")
                // 成功回调
                rkWebBridge.nativeToJS(
                    rkWebBridgeEvent.toResponse().successDefault().toEventString()
                )
            }

            override fun onFailed(code: String, message: String) {
                Logger.w("The commonUnbind auth is failed: $code $message")
                // 失败回调
                rkWebBridge.nativeToJS(
                    rkWebBridgeEvent.toResponse().error("ERROR_OAUTH_UNBIND_FAILED", "unbind fail:$code $message")
                        .toEventString()
                )
            }
        })
    }

}
