/*
 * Starts BroadLink SDK initialisation with a license taken from the page's parameters, and replies
 * to the page only when the helper's callback delivers a result string.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IBLCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * 初始化 BroadLink
 */
internal class BroadLinkInitHandler(private val broadLink: BridgeModuleBroadLink) : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink sdkInit is called.")
        // optString yields an empty string when "license" is absent, so a missing license is not
        // rejected here and the helper still receives a call.
        broadLink.bLHelper.startInitBLSDK(event.params.optString("license"), object : IBLCallback {
            override fun onResult(result: String) {
                Logger.d("the broadLink sdkInit result=$result")
                val responseEvent = event.toResponse().success(result)!!
                bridge.nativeToJS(responseEvent.toEventString())
            }
        })
    }
}
