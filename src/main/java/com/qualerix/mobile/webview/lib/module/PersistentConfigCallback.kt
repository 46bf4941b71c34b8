/*
 * Receives a persistent configuration through the LSN callback interface and returns it to the
 * page as the success payload of the bridge event that asked for it.
 */
package com.qualerix.mobile.webview.lib.module

import com.ilifesmart.ha.webapp.scorpio.LSNCallback
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import org.json.JSONObject

class PersistentConfigCallback(private val bridge: RKWebBridge, private val event: RKWebBridgeEvent) : LSNCallback {
    /**
     * Wraps the config in the stored event's response so the page's callback receives it.
     */
    override fun onFinish(config: JSONObject) {
        Logger.d("retrievePersistentConfig: $config")
        bridge.nativeToJS(event.toResponse().success(config)!!.toEventString())
    }
}
