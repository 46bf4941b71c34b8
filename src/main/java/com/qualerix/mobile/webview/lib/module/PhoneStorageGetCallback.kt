/*
 * Returns a stored value to JS: whatever string the storage delegate passes to onResult becomes
 * the success payload for the event kept from construction.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.callback.StorageCallback

class PhoneStorageGetCallback(private val bridge: RKWebBridge,
                              private val event: RKWebBridgeEvent
) : StorageCallback {
    override fun onResult(result: String) {
        bridge.nativeToJS(
            event.toResponse()
                .success(result)!!
                .toEventString()
        )
    }
}
