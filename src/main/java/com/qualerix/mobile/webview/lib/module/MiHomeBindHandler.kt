/*
 * Parses the event parameters into an AppAuthInfo and asks the OAuth delegate to run the Mi Home
 * bind with its did, bindKey and callbackURL. MiHomeBindCallback answers the event later.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.AppAuthInfo

/**
 * 米家绑定授权的回调处理
 *
 */
internal class MiHomeBindHandler(private val auth: BridgeModuleOAuth) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The miHomeBind bind is called.")
        // The params are serialized and re-parsed into AppAuthInfo; a null result is answered at
        // once as an invalid parameter, and the delegate is not called.
        val appAuthInfo = JSONHelper.fromJson(event.params.toString(), AppAuthInfo::class.java)
        if (appAuthInfo == null) {
            Logger.d("The miHomeBind params is empty.")
            bridge.nativeToJS(
                event.toResponse().errorInvalidateParam("The params is empty.").toEventString()
            )
            return
        }
        Logger.d("The mijia bind did = $appAuthInfo.did ,bindKey = $appAuthInfo.bindKey ,callbackURL = $appAuthInfo.callbackURL")
        // This uses the same delegate method as MiHomeAuthHandler, differing only in passing
        // bindKey instead of an empty string and 6 instead of 2.
        auth.delegate.miHome(
            appAuthInfo.did,
            appAuthInfo.bindKey,
            6,
            appAuthInfo.callbackURL,
            MiHomeBindCallback(bridge, event)
        )
    }
}
