/*
 * Relays a sub-device management request from the page to the BroadLink helper. The parameters are
 * parsed into BLParamInfo, their action, endpoint info and params are passed on, and the helper's
 * result string is later returned to the page as a success response.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IBLCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.BLParamInfo

/**
 * BroadLink 子设备管理
 */
internal class BroadLinkSubDeviceHandler(private val broadLink: BridgeModuleBroadLink) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink sdk subDeviceManage is called.")
        val paramInfo = JSONHelper.fromJson(event.params.toString(), BLParamInfo::class.java)
        // When parsing fails, the handler answers at once with the module's paramsError as a
        // success payload and never calls the helper.
        if (paramInfo == null) {
            Logger.d("The  broadLink sdk subDeviceManage params is empty.")
            val responseEvent =
                event.toResponse().success(broadLink.paramsError)!!
            bridge.nativeToJS(responseEvent.toEventString())
            return
        }
        broadLink.bLHelper.subDeviceManagement(paramInfo.action,
            paramInfo.endPointInfo,
            paramInfo.params,
            object : IBLCallback {
                // This runs when the helper completes, so the reply is asynchronous and still uses
                // the original event to address the right request.
                override fun onResult(result: String) {
                    Logger.d("the broadLink sdk subDeviceManage result=$result")
                    val responseEvent = event.toResponse().success(result)!!
                    bridge.nativeToJS(responseEvent.toEventString())
                }
            })
    }
}
