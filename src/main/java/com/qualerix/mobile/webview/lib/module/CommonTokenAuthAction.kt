/*
 * Passes a page's token request to the OAuth delegate held by the injected module. The type
 * parameter is checked first; then commonToken is called with a callback that answers the same
 * event later. On success the token is wrapped as a token field; on failure the delegate's code
 * and message are folded into an ERROR_SYSTEM message.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.Callback
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import org.json.JSONObject

/**
 * @为H5模块提供的：通用令牌授权
 */
internal class CommonTokenAuthAction(private val auth: BridgeModuleOAuth) : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(rkWebBridge: RKWebBridge, rkWebBridgeEvent: RKWebBridgeEvent) {
        Logger.d("The commonToken auth is called.")

        val type = rkWebBridgeEvent.params.optString("type")
        // optString without a default gives an empty string for a missing key, so this check
        // covers both an absent and an empty type.
        if (type.isNullOrEmpty()) {
            Logger.d("The commonToken type is empty.")
            // 失败回调
            val response = rkWebBridgeEvent.toResponse().errorInvalidateParam("type is invalid")
            rkWebBridge.nativeToJS(response.toEventString())
            return
        }

        Logger.d("The commonToken auth type = $type")

        auth.delegate.commonToken(type, object : Callback<String> {
            override fun onSucceed(data: String?) {
                Logger.d("The commonToken auth is succeed")
                // 成功回调
                val json = JSONObject()
                // A null token becomes an empty string, so the page always receives a token field,
                // e.g. {"token":""}.
                json.put("token", data ?: "")
                rkWebBridge.nativeToJS(rkWebBridgeEvent.toResponse().success(json).toEventString())
            }

            override fun onFailed(code: String, message: String) {
                Logger.w("The commonToken auth is failed: $code $message")
                // 失败回调
                rkWebBridge.nativeToJS(
                    rkWebBridgeEvent.toResponse().error("ERROR_SYSTEM", "fetch token fail:$code $message")
                        .toEventString()
                )
            }
        })
    }

}
