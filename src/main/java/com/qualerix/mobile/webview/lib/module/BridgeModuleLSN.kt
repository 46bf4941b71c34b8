/*
 * Bridges nine LSN operations (SSID lookup, persistent config, EspTouch and AirKiss Wi-Fi setup)
 * to web pages under the module name "LSN". Each function on the injected LSNStub object sends
 * {lsnobj} under its method name, and init binds that name to a handler object. The Context
 * constructor first delegates to the primary constructor, so all property initializers and
 * registrations finish before LSNStub.initialize(context) runs. The no-arg constructor registers
 * the same methods but never calls that initialization.
 */
package com.qualerix.mobile.webview.lib.module

import android.content.Context
import com.ilifesmart.ha.webapp.scorpio.LSNStub
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule

class BridgeModuleLSN() : RKWebViewBridgeModule() {
    private val mnGetSSID = "getSSID"
    /**
     * The value is "getPersistentConfig" even though the property and the JS function are named
     * for saving. The script's savePersistentConfig sends this string, and init binds it to
     * PersistentConfigSaveHandler, so the call still reaches the save handler.
     */
    private val mnSavePersistentConfig = "getPersistentConfig"
    private val mnRetrievePersistentConfig = "retrievePersistentConfig"
    private val mnStartWifiEspTouchConfig = "startWifiEspTouchConfig"
    private val mnRetrieveWifiEspTouchConfig = "retrieveWifiEspTouchConfig"
    private val mnStopWifiEspTouchConfig = "stopWifiEspTouchConfig"
    private val mnStartWifiAirKissConfig = "startWifiAirKissConfig"
    private val mnRetrieveWifiAirKissConfig = "retrieveWifiAirKissConfig"
    private val mnStopWifiAirKissConfig = "stopWifiAirKissConfig"

    /**
     * These handlers are assigned as objects rather than constructed with this module, so none of
     * them receives the module instance.
     */
    private val getSSID: (RKWebBridge, RKWebBridgeEvent) -> Unit = SsidInfoGetter
    private val savePersistentConfig: (RKWebBridge, RKWebBridgeEvent) -> Unit = PersistentConfigSaveHandler
    private val retrievePersistentConfig: (RKWebBridge, RKWebBridgeEvent) -> Unit = RetrievePersistentConfigHandler
    private val startWifiEspTouchConfig: (RKWebBridge, RKWebBridgeEvent) -> Unit = StartWifiEspTouchAction
    private val retrieveWifiEspTouchConfig: (RKWebBridge, RKWebBridgeEvent) -> Unit = EspTouchConfigHandler
    private val stopWifiEspTouchConfig: (RKWebBridge, RKWebBridgeEvent) -> Unit = StopWifiEspTouchAction
    private val startWifiAirKissConfig: (RKWebBridge, RKWebBridgeEvent) -> Unit = StartWifiAirKissAction
    private val retrieveWifiAirKissConfig: (RKWebBridge, RKWebBridgeEvent) -> Unit = AirKissConfigHandler
    private val stopWifiAirKissConfig: (RKWebBridge, RKWebBridgeEvent) -> Unit = StopWifiAirKissAction

    override fun getModuleName(): String {
        return "LSN"
    }

    override fun getModuleVersion(): String {
        return "1.0.0"
    }

    /**
     * Each of the nine script functions takes (lsnobj, callback), sends {"lsnobj": lsnobj} and
     * passes the callback straight to bridgeReq. Unlike the BroadLink script, no promise or status
     * check sits in between, so the page's callback gets whatever bridgeReq delivers.
     */
    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.LSNStub = {
                getSSID: function(lsnobj, callback) {
                    bridgeReq(self.moduleName, "${mnGetSSID}", {
                        "lsnobj": lsnobj
                    }, callback)
                },
                savePersistentConfig: function(lsnobj, callback) {
                    bridgeReq(self.moduleName, "${mnSavePersistentConfig}", {
                        "lsnobj": lsnobj
                    }, callback)
                },
                retrievePersistentConfig: function(lsnobj, callback) {
                    bridgeReq(self.moduleName, "${mnRetrievePersistentConfig}", {
                        "lsnobj": lsnobj
                    }, callback)
                },
                startWifiEspTouchConfig: function(lsnobj, callback) {
                    bridgeReq(self.moduleName, "${mnStartWifiEspTouchConfig}", {
                        "lsnobj": lsnobj
                    }, callback)
                },
                retrieveWifiEspTouchConfig: function(lsnobj, callback) {
                    bridgeReq(self.moduleName, "${mnRetrieveWifiEspTouchConfig}", {
                        "lsnobj": lsnobj
                    }, callback)
                },
                stopWifiEspTouchConfig: function(lsnobj, callback) {
                    bridgeReq(self.moduleName, "${mnStopWifiEspTouchConfig}", {
                        "lsnobj": lsnobj
                    }, callback)
                },
                startWifiAirKissConfig: function(lsnobj, callback) {
                    bridgeReq(self.moduleName, "${mnStartWifiAirKissConfig}", {
                        "lsnobj": lsnobj
                    }, callback)
                },
                retrieveWifiAirKissConfig: function(lsnobj, callback) {
                    bridgeReq(self.moduleName, "${mnRetrieveWifiAirKissConfig}", {
                        "lsnobj": lsnobj
                    }, callback)
                },
                stopWifiAirKissConfig: function(lsnobj, callback) {
                    bridgeReq(self.moduleName, "${mnStopWifiAirKissConfig}", {
                        "lsnobj": lsnobj
                    }, callback)
                },
            }
        }
        """
    }

    // 注册完所有方法后再初始化 LSNStub
    constructor(context: Context) : this() {
        // Runs once for each instance built with a Context; the no-arg constructor never reaches
        // this call.
        LSNStub.initialize(context)
    }

    /**
     * All nine names are registered under exactly the strings the script sends, including
     * "getPersistentConfig" for the save call, so every LSNStub function has a handler.
     */
    init {
        registerMethod(mnGetSSID, getSSID)
        registerMethod(mnSavePersistentConfig, savePersistentConfig)
        registerMethod(mnRetrievePersistentConfig, retrievePersistentConfig)
        registerMethod(mnStartWifiEspTouchConfig, startWifiEspTouchConfig)
        registerMethod(mnRetrieveWifiEspTouchConfig, retrieveWifiEspTouchConfig)
        registerMethod(mnStopWifiEspTouchConfig, stopWifiEspTouchConfig)
        registerMethod(mnStartWifiAirKissConfig, startWifiAirKissConfig)
        registerMethod(mnRetrieveWifiAirKissConfig, retrieveWifiAirKissConfig)
        registerMethod(mnStopWifiAirKissConfig, stopWifiAirKissConfig)
    }
}
