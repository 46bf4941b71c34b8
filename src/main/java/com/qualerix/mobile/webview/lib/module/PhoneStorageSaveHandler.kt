/*
 * Saves a key and value through the module's delegate, then sends a default success. If either one
 * is missing or empty, an invalid-parameter error is sent instead.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * @file PhoneStorageSaveHandler
 * @brief Handles the storage save call from JS.
 */
internal class PhoneStorageSaveHandler(private val module: BridgeModulePhone) : (RKWebBridge, RKWebBridgeEvent) -> Unit{

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        val key = event.params.optString("key")
        val value = event.params.optString("value")
        // Both must be non-empty, so this call cannot store an empty value. Non-string JSON values
        // arrive as their text; for example, 5 becomes "5".
        if (key.isEmpty() || value.isEmpty()) {
            bridge.nativeToJS(event.toResponse().errorInvalidateParam()!!.toEventString())
            return
        }
        module.delegate.storageSave(key, value)
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())
    }
}
