/*
 * Handles the bridge call by forwarding the page's optional lsnobj to
 * LSNStub.savePersistentConfig, with a callback that later replies to this event.
 */
package com.qualerix.mobile.webview.lib.module

import com.ilifesmart.ha.webapp.scorpio.LSNStub
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

internal object PersistentConfigSaveHandler : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("savePersistentConfig")
        // optJSONObject yields null when lsnobj is missing or is not an object, and that null is
        // passed on as is.
        LSNStub.savePersistentConfig(null, event.params.optJSONObject("lsnobj"),
                PersistentConfigSaveCallback(bridge, event))
    }
}
