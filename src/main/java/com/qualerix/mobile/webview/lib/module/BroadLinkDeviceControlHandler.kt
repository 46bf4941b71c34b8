/*
 * Handles deviceControl calls from JS. The event parameters are parsed into BLParamInfo, and the
 * action, endpoint data and params go to the module's BroadLink helper. Its answer reaches JS
 * later through BroadLinkDeviceControlCallback, so on the normal path no reply is sent here.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.BLParamInfo

/**
 * @file BroadLinkDeviceControlHandler
 * @brief Handles the BroadLink deviceControl call from JS.
 */
internal class BroadLinkDeviceControlHandler(val module: BridgeModuleBroadLink):Function2<RKWebBridge, RKWebBridgeEvent, Unit> {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink sdk deviceControl is called.")
        val blParams = JSONHelper.fromJson(event.params.toString(), BLParamInfo::class.java)
        if (blParams == null) {
            Logger.d("The  broadLink sdk deviceControl params is empty.")
            // Parse failure is reported as a success carrying module.paramsError, not as an error
            // response. Callers must inspect the payload.
            bridge.nativeToJS(
                event.toResponse()
                    .success(module.paramsError)!!
                    .toEventString()
            )
            return
        }
        // The arguments are passed as action, endPointInfo, subEndPointInfo, params, in that
        // order. The new callback keeps bridge and event so the later reply answers this call.
        module.bLHelper.deviceControl(blParams.action, blParams.endPointInfo, blParams.subEndPointInfo, blParams.params, BroadLinkDeviceControlCallback(bridge, event))
    }
}
