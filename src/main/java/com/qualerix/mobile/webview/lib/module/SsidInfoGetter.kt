/*
 * Bridge handler that asks LSNStub for the SSID, passing the event's lsnobj and a callback bound
 * to this bridge and event.
 */
package com.qualerix.mobile.webview.lib.module

import com.ilifesmart.ha.webapp.scorpio.LSNStub
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

object SsidInfoGetter : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("getSSID")
        // optJSONObject yields null when lsnobj is absent or not an object.
        LSNStub.getSSID(null, event.params.optJSONObject("lsnobj"), SsidCallback(bridge,event))
    }
}
