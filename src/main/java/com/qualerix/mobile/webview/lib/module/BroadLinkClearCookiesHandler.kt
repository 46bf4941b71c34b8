/*
 * Answers the clearCookies call from JS by asking the module's delegate to clear cookies, then
 * replying to the same event with a success payload of {"status":0}.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * @file BroadLinkClearCookiesHandler
 * @brief Handles the BroadLink clearCookies call from JS.
 */
internal class BroadLinkClearCookiesHandler(val module: BridgeModuleBroadLink):Function2<RKWebBridge, RKWebBridgeEvent, Unit> {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The broadLink clearCookies is called.")
        module.delegate.clearCookies()
        // This reply is sent as soon as clearCookies returns, so status 0 only shows that the call
        // returned. If clearCookies throws, no reply is sent.
        bridge.nativeToJS(
            event.toResponse()
                .success(JSONHelper.buildJSON().put("status", 0).build())!!
                .toEventString()
        )
    }
}
