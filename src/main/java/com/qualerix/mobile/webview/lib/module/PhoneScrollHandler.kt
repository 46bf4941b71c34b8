/*
 * Scrolls through the module's delegate by the x and y values sent from JS. If either value is
 * missing, the call is rejected with an invalid-parameter error. Otherwise a default success is
 * sent once the delegate call returns.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * @file PhoneScrollHandler.kt
 * @brief Handles the scroll call from JS.
 */
internal class PhoneScrollHandler(private val module: BridgeModulePhone) : (RKWebBridge, RKWebBridgeEvent) -> Unit{

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        // isNull is true both for a missing key and for an explicit JSON null, so both cases get
        // the error.
        if (event.params.isNull("x") || event.params.isNull("y")) {
            bridge.nativeToJS(event.toResponse().errorInvalidateParam()!!.toEventString())
            return
        }
        // A present but non-numeric value such as "abc" passes the check above, and optDouble
        // gives NaN. For example, {"x":0,"y":120.5} becomes scroll(0f, 120.5f).
        val offsetX = event.params.optDouble("x")
        val offsetY = event.params.optDouble("y")
        Logger.d("scroll Y: $offsetY")
        module.delegate.scroll(offsetX.toFloat(), offsetY.toFloat())
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}
