/*
 * Handles the bridge call by forwarding the page's optional lsnobj to
 * LSNStub.retrievePersistentConfig, handing it a PersistentConfigCallback built from this bridge
 * and event.
 */
package com.qualerix.mobile.webview.lib.module

import com.ilifesmart.ha.webapp.scorpio.LSNStub
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal object RetrievePersistentConfigHandler : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("retrievePersistentConfig")
        // optJSONObject yields null when lsnobj is missing or is not an object.
        LSNStub.retrievePersistentConfig(null, event.params.optJSONObject("lsnobj"), PersistentConfigCallback(bridge, event))
    }
}
