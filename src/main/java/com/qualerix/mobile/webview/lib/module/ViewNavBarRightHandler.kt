/*
 * Sets the title bar's right-hand buttons to a single button described by the page's "button"
 * object, applies that button's dot state, and acknowledges with a default success.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.TitleBarButton

internal class ViewNavBarRightHandler(private val view: BridgeModuleView) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigationBar right is called.")
        val buttonInfo = event.params.optJSONObject("button")
        // A missing "button" object is reported as an invalid parameter below
        val titleBarButton = buttonInfo?.let { JSONHelper.fromJson(it.toString(), TitleBarButton::class.java) }

        // This is also reached when "button" exists but does not parse into a TitleBarButton, and
        // in both cases the delegate is left untouched.
        if (titleBarButton == null) {
            val errorEvent = event.toResponse().errorInvalidateParam("The button is empty.")!!
            bridge.nativeToJS(errorEvent.toEventString())
            return
        }

        // The delegate expects an array of buttons, and this handler always supplies exactly one.
        val rightButtons = arrayListOf<TitleBarButton>()
        rightButtons.add(titleBarButton)
        view.delegate.setTitleBarRights(rightButtons.toTypedArray())
        // The dot state comes from the parsed button itself, not from a separate "state" parameter
        // as in the dot handler.
        view.delegate.setTitleBarRightDotState(titleBarButton.dotState)
        val respEvent = event.toResponse().successDefault()!!
        bridge.nativeToJS(respEvent.toEventString())
    }
}
