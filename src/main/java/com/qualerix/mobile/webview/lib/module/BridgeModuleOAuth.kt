/*
 * Exposes third-party account binding and unbinding to web pages under the module name "OAuth".
 * Each of the twelve method names is registered with its own handler object, each built with this
 * module. The injected JavaScript gives the page one sub-object per provider (WX, QQ, XMLY,
 * MiHome, Kugou, Common) whose functions call those names through bridgeReq. unbindThirdAuth is a
 * shared helper that passes an unbind of a given type to the app-server third-auth service and
 * lets UnbindThirdAuthCallback answer the original event later.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.xbase.appserver.RKAppServerManager
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleOAuthDelegate

/**
 * The delegate is internal rather than private, so other code in the same module, such as the
 * handlers given this instance, can reach it.
 */
class BridgeModuleOAuth(internal val delegate: BridgeModuleOAuthDelegate) : RKWebViewBridgeModule() {

    // method names
    private val mnWXBind = "wxBind"
    private val mnWXUnbind = "wxUnbind"
    private val mnQQBind = "qqBind"
    private val mnQQUnbind = "qqUnbind"
    private val mnXMLYBind = "xmlyBind"
    private val mnXMLYUnbind = "xmlyUnbind"
    private val mnMiHomeBind = "miHomeBind"
    /**
     * The wire name "mihomeAuth" differs in case from the Kotlin name; the JS side stays in step
     * only because it interpolates this value.
     */
    private val mnMiHomeAuth = "mihomeAuth"
    private val mnKugouScode = "kugouScode"
    private val mnKugouBind = "kugouBind"
    private val mnCommonUnbind = "commonUnbind"
    private val mnCommonToken = "commonToken"

    /** 微信相关 */
    private val wxBind: (bridge: RKWebBridge,
                         event: RKWebBridgeEvent) -> Unit = WxAuthHandler(this)
    private val wxUnbind: (bridge: RKWebBridge,
                           event: RKWebBridgeEvent) -> Unit = UnbindWxHandler(this)

    /** QQ相关 */
    private val qqBind: (bridge: RKWebBridge,
                         event: RKWebBridgeEvent) -> Unit = QqAuthHandler(this)
    private val qqUnbind: (bridge: RKWebBridge,
                           event: RKWebBridgeEvent) -> Unit = UnbindQqHandler(this)

    /** 喜马拉雅相关 */
    private val xmlyBind: (bridge: RKWebBridge,
                           event: RKWebBridgeEvent) -> Unit = XmlyAuthHandler(this)
    private val xmlyUnbind: (bridge: RKWebBridge,
                             event: RKWebBridgeEvent) -> Unit = UnbindXmlyHandler(this)

    /** 小米云授权相关 */
    private val miHomeBind: (bridge: RKWebBridge,
                             event: RKWebBridgeEvent) -> Unit = MiHomeBindHandler(this)
    private val miHomeAuth: (bridge: RKWebBridge,
                             event: RKWebBridgeEvent) -> Unit = MiHomeAuthHandler(this)

    /** 酷狗 */
    private val kugouScode: (bridge: RKWebBridge,
                             event: RKWebBridgeEvent) -> Unit = KugouScodeAuthHandler(this)
    private val kugouBind: (bridge: RKWebBridge,
                            event: RKWebBridgeEvent) -> Unit = KugouBindAuthHandler(this)

    /** Common相关 */
    private val commonUnbind: (bridge: RKWebBridge,
                               event: RKWebBridgeEvent) -> Unit = CommonUnbindAction(this)
    /**
     * Every handler receives this module at construction, which gives it access to delegate and
     * unbindThirdAuth.
     */
    private val commonToken: (bridge: RKWebBridge,
                              event: RKWebBridgeEvent) -> Unit = CommonTokenAuthAction(this)

    /**
     * This must follow the handler properties, because Kotlin initializes members in declaration
     * order and earlier placement would register nulls.
     */
    init {
        registerMethod(mnWXBind, wxBind)
        registerMethod(mnWXUnbind, wxUnbind)
        registerMethod(mnQQBind, qqBind)
        registerMethod(mnQQUnbind, qqUnbind)
        registerMethod(mnXMLYBind, xmlyBind)
        registerMethod(mnXMLYUnbind, xmlyUnbind)
        registerMethod(mnMiHomeBind, miHomeBind)
        registerMethod(mnMiHomeAuth, miHomeAuth)
        registerMethod(mnKugouScode, kugouScode)
        registerMethod(mnKugouBind, kugouBind)
        registerMethod(mnCommonUnbind, commonUnbind)
        registerMethod(mnCommonToken, commonToken)
    }

    /**
     * The callback captures type, bridge and event, so the response can be sent to the right page
     * request once the server replies.
     */
    internal fun unbindThirdAuth(type: String, bridge: RKWebBridge, event: RKWebBridgeEvent) {
        RKAppServerManager.thirdAuth().unbindThirdAuth(type, UnbindThirdAuthCallback(type, bridge, event));
    }

    /**
     * WX, QQ and XMLY send an empty payload, MiHome forwards the caller's params object unchanged,
     * Kugou sends phoneNum (plus scode for bind), and Common sends only type.
     */
    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.WX = {
                bind: function(callback) {
                    bridgeReq(self.moduleName, "$mnWXBind", {}, callback);
                },
                unbind: function(callback) {
                    bridgeReq(self.moduleName, "$mnWXUnbind", {}, callback);
                }
            };

            self.QQ = {
                bind: function(callback) {
                    bridgeReq(self.moduleName, "$mnQQBind", {}, callback);
                },
                unbind: function(callback) {
                    bridgeReq(self.moduleName, "$mnQQUnbind", {}, callback);
                }
            };

            self.XMLY = {
                bind: function(callback) {
                    bridgeReq(self.moduleName, "$mnXMLYBind", {}, callback);
                },
                unbind: function(callback) {
                    bridgeReq(self.moduleName, "$mnXMLYUnbind", {}, callback);
                }
            };

            self.MiHome = {
                bind: function(params, callback) {
                    bridgeReq(self.moduleName, "$mnMiHomeBind", params, callback);
                },
                auth: function(params, callback) {
                    bridgeReq(self.moduleName, "$mnMiHomeAuth", params, callback);
                }
            };

            self.Kugou = {
                scode: function(phoneNum, callback) {
                    bridgeReq(self.moduleName, "$mnKugouScode", {
                        "phoneNum": phoneNum
                    }, callback);
                },
                bind: function(phoneNum, scode, callback) {
                    bridgeReq(self.moduleName, "$mnKugouBind", {
                        "phoneNum": phoneNum,
                        "scode": scode
                    }, callback);
                }
            }

            self.Common = {
                unbind: function(type, callback) {
                    bridgeReq(self.moduleName, "$mnCommonUnbind", {
                        "type" : type
                    }, callback);
                },
                token: function(type, callback) {
                    bridgeReq(self.moduleName, "$mnCommonToken", {
                        "type" : type
                    }, callback);
                }
            }
        };
        """
    }

    /**
     * Used both as the JS property name and as moduleName in bridgeReq, so changing it renames the
     * page-facing API.
     */
    override fun getModuleName(): String = "OAuth"

    override fun getModuleVersion(): String = "1.2.0"
}
