/*
 * Relays a product management request from the web page to the BroadLink helper, along the same
 * path as the IR service handler. The parameters are parsed into a BLParamInfo, the action and
 * params are handed to the helper, and the callback's result string becomes a success reply to the
 * original event.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IBLCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.BLParamInfo

internal class BroadLinkProductManagement(private val broadLink: BridgeModuleBroadLink) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink productManagement is called.")
        val params = JSONHelper.fromJson(event.params.toString(), BLParamInfo::class.java)
        // When parsing yields null, no helper call is made. The page receives paramsError wrapped
        // in a success response, which is sent right away instead of from a callback.
        if (params == null) {
            Logger.d("The  broadLink productManagement params is empty.")
            val resultEvent = event.toResponse().success(broadLink.paramsError)
            bridge.nativeToJS(resultEvent!!.toEventString())
            return
        }
        broadLink.bLHelper.productManagement(params.action, params.params, object : IBLCallback {
            override fun onResult(result: String) {
                Logger.d("the broadLink productManagement is result=$result")
                val resultEvent = event.toResponse().success(result)
                bridge.nativeToJS(resultEvent!!.toEventString())
            }
        })
    }
}
