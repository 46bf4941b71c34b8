/*
 * Forwards the page's request to tear down the BroadLink SDK to the module's helper, then answers
 * the page asynchronously with whatever result string the helper reports.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IBLCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * 销毁 BroadLink AppSdk
 */
internal class BroadLinkDestroyHandler(private val broadLink: BridgeModuleBroadLink) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink sdkDestroy is called.")
        broadLink.bLHelper.destroyBLSDK(object : IBLCallback {
            override fun onResult(result: String) {
                Logger.d("the broadLink sdkDestroy result=$result")
                // Whatever string the helper returns becomes the success payload, and this handler
                // never builds an error response.
                val responseEvent = event.toResponse().success(result)!!
                bridge.nativeToJS(responseEvent.toEventString())
            }
        })
    }
}
