/*
 * Validates a QQ Music skip request and, if it is valid, passes the key and count to the custom
 * module's delegate before acknowledging with a default success.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * 媒体业务 - QQ 音乐切换
 */
internal class QqMusicSkipHandler(private val custom: BridgeModuleCustom) : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The qq music skip is called.")
        val key = event.params.optString("key")
        val index = event.params.optInt("count")
        // optInt returns 0 for a missing or non-numeric "count", so an absent count, 0 or -2 is
        // rejected, as is an empty key.
        if (key.isEmpty() || index < 1) {
            val errorEvent = event.toResponse().errorInvalidateParam()!!
            bridge.nativeToJS(errorEvent.toEventString())
            return
        }

        custom.delegate.qqMusicSkip(key, index)
        val respEvent = event.toResponse().successDefault()!!
        bridge.nativeToJS(respEvent.toEventString())
    }
}
