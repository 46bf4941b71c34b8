/*
 * Reads a stored value for a non-empty key. The reply is left to PhoneStorageGetCallback, which
 * answers the event when the delegate delivers the result.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * @file PhoneStorageGetHandler
 * @brief Handles the storage get call from JS.
 */
internal class PhoneStorageGetHandler(private val module: BridgeModulePhone) : (RKWebBridge, RKWebBridgeEvent) -> Unit{

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        val key = event.params.optString("key")
        // optString gives an empty string for a missing key, so a missing key and an empty key get
        // the same error.
        if (key.isEmpty()) {
            bridge.nativeToJS(event.toResponse().errorInvalidateParam()!!.toEventString())
            return
        }
        module.delegate.storageGet(key, PhoneStorageGetCallback(bridge, event))
    }
}
