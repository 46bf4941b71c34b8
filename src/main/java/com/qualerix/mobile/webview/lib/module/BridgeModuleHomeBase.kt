/*
 * Gives web pages a single proxy entry point under the module name "HomeBase". The script's
 * proxy.request(namespace, params, callback) wraps namespace and params into one object and sends
 * it through bridgeReq as the "proxy" method, which init binds to ProxyRequestAction.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule

/**
 * @desc 家庭基础信息
 */
class BridgeModuleHomeBase : RKWebViewBridgeModule() {
    private val mProxy = "proxy"
    /**
     * ProxyRequestAction is assigned as an object and is not given this module.
     */
    private val proxyRequest: (RKWebBridge, RKWebBridgeEvent) -> Unit = ProxyRequestAction

    override fun getModuleName(): String {
        return "HomeBase"
    }

    override fun getModuleVersion(): String {
        return "1.0.0"
    }

    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.proxy = {
                request: function(namespace,params,callback) {
                    bridgeReq(self.moduleName, "${mProxy}",{
                     "namespace": namespace,
                     "params": params
                     }, callback)
                }
            };
        };
        """
    }

    init {
        // The key "proxy" must match the method string used in proxy.request above.
        registerMethod(mProxy, proxyRequest)
    }
}
