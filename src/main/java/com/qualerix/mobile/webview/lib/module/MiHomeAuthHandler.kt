/*
 * Parses the event parameters into an AppAuthInfo and asks the OAuth delegate to run the Mi Home
 * authorization with its did and callbackURL. The reply is left to MiHomeAuthCallback.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.AppAuthInfo

/**
 * 米家授权的回调处理
 *
 */
internal class MiHomeAuthHandler(private val auth: BridgeModuleOAuth) :
    (RKWebBridge, RKWebBridgeEvent) -> Unit {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The miHomeAuth auth is called.")
        // The params object is serialized back to a string and parsed as AppAuthInfo; a null
        // result means parsing produced nothing and is answered as an invalid parameter.
        val appAuthInfo = JSONHelper.fromJson(event.params.toString(), AppAuthInfo::class.java)
        if (appAuthInfo == null) {
            Logger.d("The miHomeAuth params is empty.")
            bridge.nativeToJS(
                event.toResponse().errorInvalidateParam("The params is empty.").toEventString()
            )
            return
        }
        Logger.d("The mijia auth did = $appAuthInfo.did,callbackURL = $appAuthInfo.callbackURL")
        // An empty string is passed where MiHomeBindHandler passes bindKey, and 2 where it passes
        // 6; these two arguments are all that separate the two calls to miHome.
        auth.delegate.miHome(
            appAuthInfo.did,
            "",
            2,
            appAuthInfo.callbackURL,
            MiHomeAuthCallback(bridge, event)
        )
    }
}
