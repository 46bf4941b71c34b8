/*
 * Handles the H5 account-management request. The event params are parsed into a BLParamInfo, and
 * its action and params go to link.bLHelper along with a callback that answers the page later.
 * Params that cannot be parsed get an immediate reply instead.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.BLParamInfo

/**
 * Description: 博联账户管理
 *
 */
internal class BroadLinkAccountHandler(private val link: BridgeModuleBroadLink) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink accountManagement is called.")

        val info = JSONHelper.fromJson(event.params.toString(), BLParamInfo::class.java)
        // A null parse result ends the call here, so the helper is never reached and no callback
        // is created.
        if (info == null) {
            Logger.d("The  broadLink accountManagement params is empty.")
            val response = event.toResponse()
            // The parameter error is carried inside a success response whose payload is
            // link.paramsError.
            val result = response.success(link.paramsError)!!
            // 返回参数错误
            bridge.nativeToJS(result.toEventString())
            return
        }
        link.bLHelper.accountManagement(info.action, info.params, BroadLinkAccountCallback(bridge, event))
    }
}
