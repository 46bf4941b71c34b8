/*
 * Handles a bridge call that sets the native title text and title bar style from the event's
 * params, then replies to the page with a default success.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal class NavigatorBarSetup(private val view: BridgeModuleView) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigatorBar setup is called.")
        // With an empty default, a missing or empty title leaves the current title untouched; the
        // style check below works the same way.
        val titleBar = event.params.optString("title", "")
        if (titleBar.isNotEmpty()) {
            view.delegate.setTitle(titleBar)
        }
        val titleStyle = event.params.optString("style", "")
        if (titleStyle.isNotEmpty()) {
            view.delegate.setTitleBarStyle(titleStyle)
        }
        // A success reply is sent even when neither title nor style was supplied.
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}
