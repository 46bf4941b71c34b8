/*
 * Parses the page's parameters into a BroadLinkNavBar and lets the BroadLink module apply it. The
 * handler replies synchronously with either the module's processing result or its shared
 * paramsError payload.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.BroadLinkNavBar

/**
 * 设置 BroadLink 导航栏
 */
internal class BroadLinkSetNavBarHandler(private val broadLink: BridgeModuleBroadLink) : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink setNavBar is called.")
        val navBar = JSONHelper.fromJson(event.params.toString(), BroadLinkNavBar::class.java)
        // A failed parse still produces a success response, and the error is signalled only by
        // broadLink.paramsError as the payload, so the page must inspect the content rather than
        // the status.
        if (navBar == null) {
            Logger.d("The broadLink processNavData navBar is empty.")
            val responseEvent = event.toResponse().success(broadLink.paramsError)!!
            bridge.nativeToJS(responseEvent.toEventString())
            return
        }

        val responseEvent = event.toResponse().success(broadLink.processNavData(navBar))!!
        bridge.nativeToJS(responseEvent.toEventString())
    }
}
