/*
 * Answers a page request by building a signed cloud request body for the given intent in a fixed
 * music domain and returning that body to the page as the success payload. The intent is checked
 * first. The optional params object is added as businessParams only after sign() has run on the
 * builder.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import org.json.JSONObject

internal object BuildMusicIntentAction : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(rkWebBridge: RKWebBridge, rkWebBridgeEvent: RKWebBridgeEvent) {
        Logger.d("The v2 build body is called.")

        // intent: String 必传
        val intent = rkWebBridgeEvent.params.optString("intent", "")
        // A missing intent key falls back to the empty default, so it is rejected along with an
        // explicitly empty intent.
        if (intent.isEmpty()) {
            val response = rkWebBridgeEvent.toResponse().errorInvalidateParam("The intent is empty.")!!
            rkWebBridge.nativeToJS(response.toEventString())
            return
        }

        // params: JSONObject 可为空
        val params = rkWebBridgeEvent.params.optJSONObject("params")

        // 请求参数体
        val bodyObj = CloudRequestHelper.Builder()
            .setIntent(intent)
            .setDomain("com.qualerix.cas.music")
            .addCommonParams()
            .build()
            .sign()
            .toJsonStr()

        val realBody = JSONObject(bodyObj)
        if (params != null) {
            realBody.putOpt("businessParams", params)
        }

        val response = rkWebBridgeEvent.toResponse().success(realBody)!!
        rkWebBridge.nativeToJS(response.toEventString())
    }
}
