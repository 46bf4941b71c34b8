/*
 * Lets the web page set the title bar's right-hand buttons: each object in the event's buttons
 * array is parsed into a TitleBarButton, and the parsed list goes to the view's delegate before a
 * default success response is sent back.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.TitleBarButton
import org.json.JSONArray

internal class TitleBarRightButtonsHandler constructor(private val view: BridgeModuleView) :
        (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The navigationBar right is called.")
        // A missing buttons array becomes an empty one, so the range is 0..-1 and the loop body
        // never runs.
        val buttons = event.params.optJSONArray("buttons") ?: JSONArray()
        val buttonList = mutableListOf<TitleBarButton>()
        for (i in 0..(buttons.length() - 1)) {
            val item = JSONHelper.fromJson(buttons.getJSONObject(i).toString(), TitleBarButton::class.java)
            item?.let {
                buttonList.add(it)
            }
        }
        // Entries that fail to parse are dropped; if none remain, the delegate is not called and
        // an invalid-param error goes back instead.
        if (buttonList.isEmpty()) {
            val response = event.toResponse().errorInvalidateParam("The button is empty.")
            bridge.nativeToJS(response!!.toEventString())
            return
        }
        view.delegate.setTitleBarRights(buttonList.toTypedArray())
        val response = event.toResponse().successDefault()
        bridge.nativeToJS(response!!.toEventString())
    }

}
