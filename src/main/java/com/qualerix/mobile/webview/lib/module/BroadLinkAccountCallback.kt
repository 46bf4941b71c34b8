/*
 * Sends the result string of an account-management call back to the H5 page, answering the same
 * bridge event that started the call.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IBLCallback
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * Description: 博联账户管理操作的结果回调，将结果原样返回给H5
 *
 */
class BroadLinkAccountCallback (
    private val bridge: RKWebBridge,
    private val event: RKWebBridgeEvent
) :IBLCallback{

    override fun onResult(result: String) {
        Logger.d("the broadLink accountManagement result=$result")
        // The result string is sent as a success payload as-is, with no parsing or checks here.
        val response = event.toResponse().success(result)!!
        bridge.nativeToJS(response.toEventString())
    }

}
