/*
 * Handles a web page's proxy request: it checks the event for a non-empty namespace and a params
 * object, then for a valid user session, and only then posts both to the home-base app-proxy
 * endpoint. Each validation failure and each HTTP outcome ends by sending a response for the
 * originating event back through nativeToJS.
 */
package com.qualerix.mobile.webview.lib.module

import android.text.TextUtils
import com.qualerix.mobile.lib.base.http.HttpRequest
import com.qualerix.mobile.lib.base.http.callback.HttpCallback
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter
import com.qualerix.mobile.lib.xbase.env.RKEnvManager
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal object ProxyRequestAction : (RKWebBridge, RKWebBridgeEvent) -> Unit{

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("BridgeModuleHomeBase proxyRequest is called.")
        val namespace = event.params.optString("namespace", "")
        val params = event.params.optJSONObject("params")
        // An empty namespace and a missing or non-object params fail here with the same error
        // code, returning before the session check or any request.
        if (TextUtils.isEmpty(namespace) || params == null) {
            val response = event.toResponse().error(
                    "ERROR_INVALID_PARAMS",
                    "Invalid params: 'params' not found"
            )
            bridge.nativeToJS(response!!.toEventString())
            return
        }

        if (!RKAccountCenter.getInstance().isUserValid) {
            val response = event.toResponse().error(
                    "ERROR_INVALID_SESSION",
                    "App is not logined by user"
            )
            bridge.nativeToJS(response!!.toEventString())
            return
        }

        // The user token goes in a USER_SESSION authorization header, and params is serialized to
        // its JSON text before being added to the body.
        val url = "${RKEnvManager.app().getHomebaseUrl()}/app-proxy"
        HttpRequest.post().url(url)
                .header("Content-Type", "application/json")
                .header("Authorization", "USER_SESSION ${RKAccountCenter.getInstance().userToken}")
                .body("namespace", namespace)
                .body("params", params.toString())
                .callbackOnUiThread()
                .build()
                .enqueue(String::class.java, object : HttpCallback<String> {
                    // callbackOnUiThread puts these callbacks on the UI thread; the server's error
                    // code and message pass to the page unchanged, and on success the raw response
                    // string becomes the data.
                    override fun onFailed(errorCode: String, errorMsg: String) {
                        Logger.e("proxyRequest onFailed errorCode=$errorCode errorMsg=$errorMsg")
                        val response = event.toResponse().error(errorCode, errorMsg)
                        bridge.nativeToJS(response!!.toEventString())
                    }

                    override fun onSucceed(data: String) {
                        Logger.d("proxyRequest onSuccess $data")
                        val response = event.toResponse().success(data)
                        bridge.nativeToJS(response!!.toEventString())
                    }
                })
    }
}
