/*
 * Toggles whether the title bar's right button can be tapped, based on the page's "enable" flag,
 * and acknowledges with a default success.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * 切换 TitleBar Right Button 的可点击状态
 */
internal class ViewNavBarRightEnableHandler(private val view: BridgeModuleView) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigationBar right enable is called.")
        // Unlike the dot handler, this one defaults to true when "enable" is missing, so omitting
        // it passes true to the delegate.
        val state = event.params.optBoolean("enable", true)
        view.delegate.setTitleBarRightEnable(state)
        val respEvent = event.toResponse().successDefault()!!
        bridge.nativeToJS(respEvent.toEventString())
    }
}
