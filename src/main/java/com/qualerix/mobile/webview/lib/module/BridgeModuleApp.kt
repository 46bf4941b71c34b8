/*
 * Exposes an App module to web pages through the bridge, mapping seven JavaScript calls onto
 * native handlers. Each method name field is used twice: as the key given to registerMethod in
 * init and as the name embedded in the injected script, so a rename here changes both sides
 * together. Account and Wi-Fi handlers are shared singleton objects, while the navigator handlers
 * are built with this module. The handler properties must stay above init, because Kotlin runs
 * property initializers and init blocks in declaration order.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleAppDelegate

class BridgeModuleApp(val delegate: BridgeModuleAppDelegate) : RKWebViewBridgeModule() {

    /**
     * Each mn field is the method name a page sends in bridgeReq and the key it is registered
     * under.
     */
    private val mnAccountGetInfo = "accountGetInfo"

    private val mnWifiGetInfo = "wifiGetInfo"

    private val mnNavigatorClose = "navigatorClose"

    private val mnNavigatorOpen = "navigatorOpen"

    private val mnNavigatorOpenNewWebview = "navigatorOpenNewWebview"

    private val mnNavigatorOpenExternal = "navigatorOpenExternal"

    private val mnNavigatorGoBack = "navigatorGoBack"

    /**
     * BridgeHandler
     */
    private val accountGetInfo: (RKWebBridge, RKWebBridgeEvent) -> Unit = AccountInfoHandler

    private val wifiGetInfo: (RKWebBridge, RKWebBridgeEvent) -> Unit = GetWifiInfoHandler

    /**
     * These handlers receive the owning module, which is still being constructed at this point.
     */
    private val navigatorClose: (RKWebBridge, RKWebBridgeEvent) -> Unit = NavigatorCloseHandler(this)

    private val navigatorOpen: (RKWebBridge, RKWebBridgeEvent) -> Unit = NavigatorOpenHandler(this)

    private val navigatorOpenNewWebview: (RKWebBridge, RKWebBridgeEvent) -> Unit =
        NavigatorOpenNewWebViewHandler(this)

    private val navigatorOpenExternal: (RKWebBridge, RKWebBridgeEvent) -> Unit =
        NavigatorOpenExternalHandler(this)

    private val navigatorGoBack: (RKWebBridge, RKWebBridgeEvent) -> Unit = NavigatorGoBackHandler(this)

    /**
     * Registers each name with its handler; it relies on all handler properties above already
     * being assigned.
     */
    init {
        registerMethod(mnAccountGetInfo, accountGetInfo)
        registerMethod(mnWifiGetInfo, wifiGetInfo)
        registerMethod(mnNavigatorClose, navigatorClose)
        registerMethod(mnNavigatorOpen, navigatorOpen)
        registerMethod(mnNavigatorOpenNewWebview, navigatorOpenNewWebview)
        registerMethod(mnNavigatorOpenExternal, navigatorOpenExternal)
        registerMethod(mnNavigatorGoBack, navigatorGoBack)
    }

    /**
     * Used both as the property name under the bridge namespace and as the moduleName each wrapper
     * sends, so pages call App.Wifi.getInfo(callback) under that namespace.
     */
    override fun getModuleName(): String {
        return "App"
    }

    /**
     * Reported to the page as self.version in the injected script.
     */
    override fun getModuleVersion(): String {
        return "1.0.0"
    }

    /**
     * Builds a script that defines the module object on the bridge namespace. Each wrapper
     * forwards the module name, a method name and a parameter object to bridgeReq along with the
     * caller's callback. Account.getInfo, Wifi.getInfo and Navigator.close send an empty object;
     * open and openNewWebview send title and url, openExternal sends only url, and goBack sends
     * module and page. bridgeReq is not defined in this text and must exist in the page before any
     * wrapper is called.
     */
    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.Account = {
                getInfo: function(callback) {
                    bridgeReq(self.moduleName, "$mnAccountGetInfo", {}, callback)
                }
            };

            self.Wifi = {
                getInfo: function(callback) {
                    bridgeReq(self.moduleName, "$mnWifiGetInfo", {}, callback)
                }
            };

            self.Navigator = {
                close: function(callback) {
                    bridgeReq(self.moduleName, "$mnNavigatorClose", {}, callback)
                },
                open: function(title, url, callback) {
                    bridgeReq(self.moduleName, "$mnNavigatorOpen", {
                        "title": title,
                        "url": url
                    }, callback);
                },
                openNewWebview: function(title, url, callback) {
                    bridgeReq(self.moduleName, "$mnNavigatorOpenNewWebview", {
                        "title": title,
                        "url": url
                    }, callback);
                },
                openExternal: function(url, callback) {
                    bridgeReq(self.moduleName, "$mnNavigatorOpenExternal", {
                        "url": url
                    }, callback);
                },
                goBack: function(module, page, callback) {
                    bridgeReq(self.moduleName, "$mnNavigatorGoBack", {
                        "module": module,
                        "page": page
                    }, callback);
                }
            };
        };
        """
    }
}
