/*
 * Removes a stored entry for a non-empty key through the module's delegate, then sends a default
 * success. A missing or empty key gets an invalid-parameter error instead.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * @file PhoneStorageRemoveHandler
 * @brief Handles the storage remove call from JS.
 */
internal class PhoneStorageRemoveHandler(private val module: BridgeModulePhone) : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        val key = event.params.optString("key")
        if (key.isEmpty()) {
            bridge.nativeToJS(event.toResponse().errorInvalidateParam()!!.toEventString())
            return
        }
        module.delegate.storageRemove(key)
        // Success is sent once storageRemove returns, whether or not the key existed.
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}
