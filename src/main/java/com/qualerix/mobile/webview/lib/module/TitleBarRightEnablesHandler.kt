/*
 * Lets the web page set which right-hand title bar buttons are enabled: each object in the event's
 * enables array is parsed into a TitleBarButtonEnable, and the parsed list goes to the view's
 * delegate before a default success response is sent back.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.TitleBarButtonEnable
import org.json.JSONArray

internal class TitleBarRightEnablesHandler constructor(private val view: BridgeModuleView) :
        (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigationBar right buttons enable is called.")
        // A missing enables array becomes an empty one, so the range is 0..-1 and the loop body
        // never runs.
        val enables = event.params.optJSONArray("enables") ?: JSONArray()
        val enableList = mutableListOf<TitleBarButtonEnable>()
        for (i in 0..(enables.length() - 1)) {
            val item = JSONHelper.fromJson(enables.getJSONObject(i).toString(), TitleBarButtonEnable::class.java)
            item?.let {
                enableList.add(it)
            }
        }
        // Entries that fail to parse are dropped; if none remain, the delegate is not called and
        // an invalid-param error goes back instead.
        if (enableList.isEmpty()) {
            val response = event.toResponse().errorInvalidateParam("The enable list is empty.")
            bridge.nativeToJS(response!!.toEventString())
            return
        }
        view.delegate.setTitleBarRightEnables(enableList.toTypedArray())
        val response = event.toResponse().successDefault()
        bridge.nativeToJS(response!!.toEventString())
    }
}
