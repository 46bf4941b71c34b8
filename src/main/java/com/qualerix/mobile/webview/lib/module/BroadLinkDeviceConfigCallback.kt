/*
 * Carries a deviceConfig result from the BroadLink helper back to the web page, tied to the one
 * bridge event that started the request.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IBLCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * @file BroadLinkDeviceConfigCallback
 * @brief Passes the BroadLink deviceConfig result back to JS.
 */
class BroadLinkDeviceConfigCallback(private val bridge: RKWebBridge,
                                   private val event: RKWebBridgeEvent
) : IBLCallback {
    /**
     * The result string is logged and forwarded unchanged as the success payload. Any error
     * described inside that string also reaches JS as a success.
     */
    override fun onResult(result: String) {
        Logger.d("the broadLink deviceConfig result=$result")
        bridge.nativeToJS(
            event.toResponse()
                .success(result)!!
                .toEventString()
        )
    }
}
