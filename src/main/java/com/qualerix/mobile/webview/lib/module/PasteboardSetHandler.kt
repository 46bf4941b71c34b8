/*
 * Puts the text from the H5 request on the system clipboard as a plain-text clip and replies with
 * a default success.
 */
package com.qualerix.mobile.webview.lib.module

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.qualerix.mobile.lib.BaseLibrary
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent

/**
 * Description: 设置剪贴板文本
 *
 */
object PasteboardSetHandler : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The Pasteboard.Set is called.")
        // With no default given, a missing text key reads as an empty string, so the clipboard is
        // set to empty text rather than the call failing.
        val text = event.params.optString("text")

        val context = BaseLibrary.getInstance().context
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is null; only the text is set.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
        val response = event.toResponse().successDefault()!!
        bridge.nativeToJS(response.toEventString())
    }
}
