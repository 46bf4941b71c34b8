/*
 * Exposes media operations to web pages through the bridge under the module name "Media",
 * registering two named handlers and injecting a matching JavaScript facade. Page calls to
 * V2.buildBody go to BuildMusicIntentAction, and every V3 call (display, control, open) goes to
 * the single "v3" method handled by MediaDisplayAction. Each V3 call carries a target field set to
 * one of the v3Target strings. The internal v3Display, v3Control and v3Open functions each finish
 * by sending exactly one response event back through bridge.nativeToJS, either immediately or from
 * a media-manager callback.
 */
package com.qualerix.mobile.webview.lib.module

import android.net.Uri
import android.text.TextUtils
import com.qualerix.mobile.lib.base.http.callback.HttpCallback
import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper
import com.qualerix.mobile.lib.xbase.media.RKMediaManager
import com.qualerix.mobile.lib.xbase.media.callback.IControlCallBack
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleMediaDelegate
import org.json.JSONObject

/**
 * The delegate is used only in v3Open, to hand the finished link URL to its router.
 */
class BridgeModuleMedia(private val delegate: BridgeModuleMediaDelegate) : RKWebViewBridgeModule() {

    // 参数解析
    private val PARAMS_ID = "id"
    /**
     * Keys read from the params JSON of V3 requests; v3Control and v3Open fetch them with
     * getString/getInt/getJSONArray, which throw JSONException when a key is absent.
     */
    private val PARAMS_EXTEDN = "extend"
    private val PARAMS_INDEX = "index"
    private val PARAMS_ITEMS = "items"
    private val PARAMS_LINK_URL = "linkUrl"
    private val PARAMS_DATA_TYPE = "dataType"


    // v3 控制命令
    internal val v3TargetDisplay = "v3Display"  // 应用展示
    /**
     * These strings are interpolated into the injected JS as the "target" of V3 display, control
     * and open requests, so the page and the native side always agree on the same values.
     */
    internal val v3TargetControl = "v3Control"      // 应用控制
    internal val v3TargetOpen = "v3Open"            // 应用打开

    // method names
    private val mnV2BuildBody = "v2BuildBody"
    /**
     * Registered in init and also interpolated into the injected JS, so renaming one of these
     * changes both the native method key and the JS call together.
     */
    private val mnV3 = "v3"

    /** v2 - 构建body */
    private val v2BuildBody: (bridge: RKWebBridge,
                              event: RKWebBridgeEvent) -> Unit = BuildMusicIntentAction

    /** v3 */
    private val v3: (bridge: RKWebBridge, event: RKWebBridgeEvent) -> Unit = MediaDisplayAction(this)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below v2BuildBody and v3, or registerMethod would receive null handlers.
     */
    init {
        registerMethod(mnV2BuildBody, v2BuildBody)
        registerMethod(mnV3, v3)
    }

    /**
     * All four params fields are parsed before the intent is checked, so even "pause", "resume" or
     * an unsupported intent fails with a JSONException if id, index, extend or items is missing.
     */
    internal fun v3Control(intent: String, mediaBean: InternalAppBean, params: JSONObject, bridge: RKWebBridge, event: RKWebBridgeEvent) {
        val id = params.getString(PARAMS_ID)
        val index = params.getInt(PARAMS_INDEX)
        val extend = params.getString(PARAMS_EXTEDN)
        // The items array is turned back into a string so JSONHelper can map it to a List of
        // MediaItem.
        val itemsArray = params.getJSONArray(PARAMS_ITEMS).toString()
        val items = JSONHelper.fromJsonList(itemsArray, MediaItem::class.java)
        Logger.d("genControl intent: $intent; id: $id; index: $index; extend: $extend")
        // Only "play", "resume" and "pause" are handled; each branch answers asynchronously from
        // its callback with a distinct error code, and any other intent is rejected at once.
        when (intent) {
            "play" -> {
                // Only play sends id, index, extend and the parsed items; resume and pause pass
                // just mediaBean.
                RKMediaManager.control().playMediaV3(mediaBean, "", id, extend, index, items, object : HttpCallback<RCBaseBean> {
                    override fun onFailed(errorCode: String, errorMsg: String) {
                        Logger.w("The media play failed.")
                        val event_error = event.toResponse().error("ERROR_PLAY_FAILED", errorMsg)
                        bridge.nativeToJS(event_error!!.toEventString())
                    }

                    override fun onSucceed(data: RCBaseBean) {
                        Logger.d("The media play succeed.")
                        val event_success = event.toResponse().successDefault()
                        bridge.nativeToJS(event_success!!.toEventString())
                    }

                })
                return
            }

            "resume" -> {
                RKMediaManager.control().resume(mediaBean, object : IControlCallBack {
                    override fun onFailed(errorCode: String?, errorMsg: String?) {
                        Logger.w("The media resume failed.")
                        // IControlCallBack may deliver a null message, so it is replaced with an
                        // empty string before building the error response.
                        val event_error = event.toResponse().error("ERROR_RESUME_FAILED", errorMsg ?: "")
                        bridge.nativeToJS(event_error!!.toEventString())
                    }

                    override fun onSucceed(data: RCBaseBean?) {
                        Logger.d("The media resume succeed.")
                        val event_success = event.toResponse().successDefault()
                        bridge.nativeToJS(event_success!!.toEventString())
                    }

                })
                return
            }

            "pause" -> {
                RKMediaManager.control().pause(mediaBean, object : IControlCallBack {
                    override fun onFailed(errorCode: String?, errorMsg: String?) {
                        Logger.w("The media pause failed.")
                        val event_error = event.toResponse().error("ERROR_PAUSE_FAILED", errorMsg ?: "")
                        bridge.nativeToJS(event_error!!.toEventString())
                    }

                    override fun onSucceed(data: RCBaseBean?) {
                        Logger.d("The media pause succeed.")
                        val event_success = event.toResponse().successDefault()
                        bridge.nativeToJS(event_success!!.toEventString())
                    }

                })
                return
            }
            else -> {
                // Unknown intents get an unsupported error synchronously, and no media call is
                // made.
                val event_error = event.toResponse().errorUnsupported("The intent no support")
                bridge.nativeToJS(event_error!!.toEventString())
                Logger.e("genControl intent no such ..")
                return
            }
        }
    }

    /**
     * 处理media的v3 SDK数据推送
     */
    internal fun v3Display(intent: String, mediaBean: InternalAppBean, params: JSONObject, bridge: RKWebBridge, event: RKWebBridgeEvent) {
        // Builds a request with the intent, the app's requestDomain and common params, then signs
        // it; the result is returned to the page rather than sent from here.
        val request = CloudRequestHelper.Builder()
                .setIntent(intent)
                .setDomain(mediaBean.requestDomain)
                .addCommonParams()
                .build()
                .sign()
        // businessParams is added to this JSON copy after sign() has run, so it is not part of
        // what sign() received.
        val body = JSONObject(request.toJsonStr())
        body.putOpt("businessParams", params)
        val v3_response_data = JSONObject().apply {
            // For example, requestUrl "/v3/media" and requestVersion "2" give
            // "/v3/media?version=2".
            this.putOpt("url", mediaBean.requestUrl + "?version=" + mediaBean.requestVersion)
            this.putOpt("body", body)
        }
        Logger.d("Push the body Response to H5: ${v3_response_data.toString()}")
        val event_success = event.toResponse().success(v3_response_data)
        bridge.nativeToJS(event_success!!.toEventString())
    }

    /**
     * Validates the link and id, appends query parameters, routes through the delegate and then
     * reports success; each validation failure sends an invalid-param error and returns before
     * routing.
     */
    internal fun v3Open(appId: String, params: JSONObject, bridge: RKWebBridge, event: RKWebBridgeEvent) {
        // linkUrl is read from event.params, where the injected JS open() places it beside params,
        // not from the params argument.
        val linkUrl = event.params.optString(PARAMS_LINK_URL, "")
        if (linkUrl.isEmpty()) {
            Logger.w("genOpen This linkUrl is invalid.")
            val event_error = event.toResponse().errorInvalidateParam("This linkUrl is invalid.")
            bridge.nativeToJS(event_error!!.toEventString())
            return
        }
        // getString throws if "id" is absent, so this check only catches a present but empty id.
        val id = params.getString(PARAMS_ID)
        if (id.isEmpty()) {
            Logger.w("genOpen id is null")
            val event_error = event.toResponse().errorInvalidateParam("This id is invalid.")
            bridge.nativeToJS(event_error!!.toEventString())
            return
        }
        val url = Uri.parse(linkUrl).buildUpon()
                .appendQueryParameter("appId", appId)
                .appendQueryParameter("id", id)
        // Like id, dataType and extend must be present as keys; an empty value just leaves that
        // query parameter out.
        val dataType = params.getString(PARAMS_DATA_TYPE)
        if (!TextUtils.isEmpty(dataType)) {
            url.appendQueryParameter("dataType", dataType)
        }
        val extend = params.getString(PARAMS_EXTEDN)
        if (!TextUtils.isEmpty(extend)) {
            url.appendQueryParameter("extend", extend)
        }
        val url_string = url.build().toString()
        Logger.d("genOpen linkUrl=$url_string")
        // Success is reported only after router() returns, so an exception thrown by the router
        // means no success event is sent.
        delegate.router(url_string)
        val event_success = event.toResponse().successDefault()
        bridge.nativeToJS(event_success!!.toEventString())
    }

    /**
     * Defines the module object in the bridge namespace; V2.buildBody wraps intent and params,
     * while every V3 function calls the same "v3" method and is told apart only by its target.
     */
    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.V2 = {
                buildBody: function(intent, params, callback) {
                    bridgeReq(self.moduleName, "$mnV2BuildBody", {
                        "intent": intent,
                        "params" : params
                    }, callback);
                }
            };

            self.V3 = {
                display: function(appId, intent, params, callback) {
                    bridgeReq(self.moduleName, "$mnV3", {
                        "target": "$v3TargetDisplay",
                        "appId": appId,
                        "intent": intent,
                        "params": params
                    }, callback);
                },
                control: function(appId, intent, params, callback) {
                    bridgeReq(self.moduleName, "$mnV3", {
                        "target": "$v3TargetControl",
                        "appId": appId,
                        "intent": intent,
                        "params": params
                    }, callback);
                },
                open: function(appId, intent, linkUrl, params, callback) {
                    bridgeReq(self.moduleName, "$mnV3", {
                        "target": "$v3TargetOpen",
                        "appId": appId,
                        "intent": intent,
                        "linkUrl": linkUrl,
                        "params": params
                    }, callback);
                }
            };
        };
        """
    }

    /**
     * This name becomes the JS property under the bridge namespace and the moduleName sent with
     * every bridgeReq.
     */
    override fun getModuleName(): String = "Media"

    override fun getModuleVersion(): String = "1.0.0"
}
