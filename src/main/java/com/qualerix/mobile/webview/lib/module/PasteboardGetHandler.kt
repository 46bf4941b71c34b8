/*
 * Returns the system clipboard text to the H5 page as a JSON object with a single text key. It
 * reaches the ClipboardManager through the application context from BaseLibrary.
 */
package com.qualerix.mobile.webview.lib.module

import android.content.ClipboardManager
import android.content.Context
import com.qualerix.mobile.lib.BaseLibrary
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import org.json.JSONObject

/**
 * Description: 获取剪贴板文本
 *
 */
object PasteboardGetHandler : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The Pasteboard.Get is called.")
        val context = BaseLibrary.getInstance().context
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // This stays empty when there is no primary clip, so the reply carries the text key in
        // every case.
        var text = ""
        if (clipboardManager.hasPrimaryClip()) {
            val item = clipboardManager.primaryClip!!.getItemAt(0)
            // Only the first clip item is read. An item without text, such as a URI-only item,
            // gives an empty string.
            text = item.text?.toString() ?: ""
        }
        val result = JSONObject()
        result.put("text", text)
        val response = event.toResponse().success(result)!!
        bridge.nativeToJS(response.toEventString())
    }
}
