/*
 * Routes a page's media request to one of three operations on the injected media module. It
 * requires a non-empty appId and intent, then looks up app data through RKMediaManager using the
 * appId and the dataType inside params. Only after that does it read target to choose display,
 * control or open. Each failed check replies with an invalid-parameter error and returns before
 * the next check.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.media.RKMediaManager
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import org.json.JSONObject

internal class MediaDisplayAction(private val media: BridgeModuleMedia) : (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(rkWebBridge: RKWebBridge, rkWebBridgeEvent: RKWebBridgeEvent) {
        Logger.d("The v3 display is called.")

        // appId/intent：String 必传
        val appId = rkWebBridgeEvent.params.optString("appId", "")
        if (appId.isEmpty()) {
            val response = rkWebBridgeEvent.toResponse().errorInvalidateParam("The appId is empty.")!!
            rkWebBridge.nativeToJS(response.toEventString())
            return
        }
        val intent = rkWebBridgeEvent.params.optString("intent", "")
        if (intent.isEmpty()) {
            val response = rkWebBridgeEvent.toResponse().errorInvalidateParam("The intent is empty.")!!
            rkWebBridge.nativeToJS(response.toEventString())
            return
        }

        // params 可为空
        val params = rkWebBridgeEvent.params.optJSONObject("params") ?: JSONObject()
        val realDataType = params.optString("dataType", "")
        val appBean = RKMediaManager.getAppBeanByType(appId, realDataType)
        if (appBean == null) {
            val response = rkWebBridgeEvent.toResponse().errorInvalidateParam("Can't find the appId's data. appId: $appId")!!
            rkWebBridge.nativeToJS(response.toEventString())
            return
        }

        // target - 播放/控制/打开
        val target = rkWebBridgeEvent.params.optString("target")
        // target is read from the top-level event params, not from params. The open branch takes
        // appId, while the other two take the intent and the resolved app data.
        when (target) {
            media.v3TargetDisplay -> {
                media.v3Display(intent, appBean, params, rkWebBridge, rkWebBridgeEvent)
            }
            media.v3TargetControl -> {
                media.v3Control(intent, appBean, params, rkWebBridge, rkWebBridgeEvent)
            }
            media.v3TargetOpen -> {
                media.v3Open(appId, params, rkWebBridge, rkWebBridgeEvent)
            }
        }
    }
}
