/*
 * Exposes one native method, qqMusicSkip, to web pages under the module name "Custom". The
 * script's QQMusic.skip(key, count, callback) packs key and count into one params object and
 * forwards it with bridgeReq to the method that init binds to QqMusicSkipHandler. The page's
 * callback is passed through unchanged.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleCustomDelegate

class BridgeModuleCustom(val delegate: BridgeModuleCustomDelegate): RKWebViewBridgeModule() {
    private val mnQQMusicSkip = "qqMusicSkip"
    /**
     * The handler is given this module, so it can reach the delegate.
     */
    private val qqMusicSkip: (RKWebBridge, RKWebBridgeEvent) -> Unit = QqMusicSkipHandler(this)

    override fun getInjectedJS(): String {
        return """
            ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.QQMusic = {
                skip: function(key, count, callback) {
                    bridgeReq(self.moduleName, "${mnQQMusicSkip}", {
                        "key": key,
                        "count": count
                    }, callback)
                }
            };

        };
        """
    }

    override fun getModuleName(): String {
        return "Custom"
    }

    override fun getModuleVersion(): String {
        return "1.0.0"
    }

    init {
        // This name must equal the string written into QQMusic.skip above.
        registerMethod(mnQQMusicSkip, qqMusicSkip);
    }
}
