/*
 * Base class for a named bridge module. RKWebBridge routes to a module by getModuleName, then
 * handler looks up event.method in methods; methods that are not registered are ignored without a
 * reply.
 */
package com.qualerix.mobile.webview.lib

abstract class RKWebViewBridgeModule {

    abstract fun getModuleName(): String
    abstract fun getModuleVersion(): String
    abstract fun getInjectedJS(): String

    val methods = HashMap<String, ((bridge: RKWebBridge, event: RKWebBridgeEvent) -> Unit)>()

    fun registerMethod(name: String, method: (bridge: RKWebBridge, event: RKWebBridgeEvent) -> Unit) {
        methods[name] = method
    }

    fun unregisterMethod(name: String) {
        methods.remove(name)
    }

    fun handler(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        methods[event.method]?.invoke(bridge, event)
    }

}
