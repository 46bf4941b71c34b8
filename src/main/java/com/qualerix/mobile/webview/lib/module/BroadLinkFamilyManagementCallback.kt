/*
 * Carries a familyManagement result from the BroadLink helper back to the web page, tied to the
 * one bridge event that started the request.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IBLCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * @file BroadLinkFamilyManagementCallback
 * @brief Passes the BroadLink familyManagement result back to JS.
 */
class BroadLinkFamilyManagementCallback(private val bridge: RKWebBridge,
                                        private val event: RKWebBridgeEvent
) : IBLCallback {
    /**
     * The result string is logged and forwarded unchanged as the success payload. Any failure
     * described inside it still reaches JS as a success.
     */
    override fun onResult(result: String) {
        Logger.d("the broadLink familyManagement result=$result")
        bridge.nativeToJS(
            event.toResponse()
                .success(result)!!
                .toEventString()
        )
    }
}
