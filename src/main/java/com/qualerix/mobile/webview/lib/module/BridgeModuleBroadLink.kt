/*
 * Exposes BroadLink-related native handlers to web pages under the module name "BroadLink". The
 * injected script maps each page-facing call name to a registered method name and sends it through
 * bridgeReq. It then resolves or rejects the page's promise from the status in the reply. Handlers
 * built with this module share the one BroadLinkHelper (through bLHelper), the paramsError reply
 * and processNavData, which drives the delegate's title bar and JS-callback state. The handler
 * properties are declared above the init block, so they already hold their objects when init
 * registers them.
 */
package com.qualerix.mobile.webview.lib.module

import android.text.TextUtils
import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.CollectionUtils
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.bean.BLActionBean
import com.qualerix.mobile.webview.lib.bean.BroadLinkNavBar
import com.qualerix.mobile.webview.lib.bean.TitleBarButton
import com.qualerix.mobile.webview.lib.broadlink.BroadLinkHelper
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleBroadLinkDelegate
import org.json.JSONException

class BridgeModuleBroadLink(val delegate: BridgeModuleBroadLinkDelegate) : RKWebViewBridgeModule() {
    /**
     * Each of these strings is used twice: as the key passed to registerMethod in init and as a
     * value written into the name map of the injected script, so a single edit here keeps both
     * sides matched.
     */
    private val mnBLSetNavBar = "setNavBar"
    private val mnBLGetSSID = "getSSID"
    private val mnBLGetLocation = "getLocation"
    private val mnBLFinishCurrentPage = "finishCurrentPage"
    private val mnBLSdkInit = "sdkInit"
    private val mnBLSdkDestroy = "sdkDestroy"
    private val mnBLAM = "accountManagement"
    private val mnBLFM = "familyManagement"
    private val mnBLPM = "productManagement"
    private val mnBLIRService = "iRService"
    private val mnBLDeviceConfig = "deviceConfig"
    private val mnBLDeviceControl = "deviceControl"
    private val mnBLSubDeviceManage = "subDeviceManagement"
    private val mnClearCookies = "clearCookies"
    private val mnOpenJSCallBack = "openJSCallBack"
    private val mnCloseJSCallBack = "closeJSCallBack"

    // BroadLink 相关的模块
    private var broadLinkHelper = BroadLinkHelper()
    /**
     * Read-only view of the shared helper, for handlers in the same module.
     */
    internal val bLHelper: BroadLinkHelper
        get() = broadLinkHelper

    // 参数错误
    internal var paramsError = JSONHelper.buildJSON().put("status", "-9999").build()

    // 功能处理方法
    private val setNavBar: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkSetNavBarHandler(this) // 设置导航栏
    /**
     * Most handlers are constructed with this module so they can reach delegate, bLHelper,
     * paramsError and processNavData.
     */
    private val finishCurrentPage: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkFinishPage(this)// 关闭WebView界面
    private val clearCookies: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkClearCookiesHandler(this)
    /**
     * BroadLinkGetSsid is assigned as an object without being given this module, unlike its
     * neighbours.
     */
    private val getSSID: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkGetSsid
    private val getLocation: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkGetLocation(this)
    private val sdkInit: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkInitHandler(this) // 获取android sdk 的初始化方法
    private val sdkDestroy: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkDestroyHandler(this)

    private val accountManagement: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkAccountHandler(this)
    private val familyManagement: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkFamilyManagementHandler(this)
    private val productManagement: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkProductManagement(this)
    private val iRService: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkIrService(this)
    private val deviceConfig: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkDeviceConfigHandler(this)
    private val deviceControl: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkDeviceControlHandler(this)
    private val subDeviceManage: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkSubDeviceHandler(this)
    private val openJSCallBack: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkOpenJsCallback(this)
    private val closeJSCallBack: (RKWebBridge, RKWebBridgeEvent) -> Unit = BroadLinkCloseJsCallbackHandler(this)
    // 导航栏处理
    internal fun processNavData(navBar: BroadLinkNavBar): String {
        // The left buttons choose the callback mode: an empty left list calls closeJSCallBack,
        // otherwise openJSCallback. The centre text becomes the title, or "" when absent.
        Logger.d("The broadLink processNavData navBar=${navBar.toString()}")
        if (CollectionUtils.isEmpty(navBar.left)) {
            delegate.closeJSCallBack()
        } else {
            delegate.openJSCallback()
        }
        delegate.setTitle(navBar.center?.text ?: "")
        // Only the first right entry is used; further entries are ignored. When right is null or
        // empty, a fresh BLActionBean stands in, and its eventName decides the early return below.
        val data = navBar.right?.firstOrNull() ?: BLActionBean()
        // An empty eventName returns status 0 without touching the right-hand buttons.
        if (TextUtils.isEmpty(data.eventName)) {
            return JSONHelper.buildJSON().put("status", 0).build()
        }
        try {
            // Only the "TEXT" type builds a button; any other type changes nothing and still ends
            // in status 0.
            when (data.type) {
                "TEXT" -> {
                    val button = TitleBarButton().apply {
                        text = data.content ?: ""
                        // The event name "exitCurrent" gives the button the target "close"; any
                        // other event name leaves targetUrl as the default of TitleBarButton.
                        if ("exitCurrent" == data.eventName) {
                            targetUrl = "close"
                        }
                    }
                    // Replaces the right-hand buttons with a one-element array holding just this
                    // button.
                    delegate.setTitleBarRights(
                        mutableListOf(button).toTypedArray()
                    )
                }
                else -> {
                }
            }
        } catch (e: JSONException) {

        }

        // A numeric 0, so the injected script's r.status === 0 branch resolves the page's promise.
        return JSONHelper.buildJSON().put("status", 0).build()
    }

    /**
     * The script uses this name both as the property under the bridge namespace and as the module
     * argument of every bridgeReq call.
     */
    override fun getModuleName(): String {
        return "BroadLink"
    }

    override fun getModuleVersion(): String {
        return "1.0.0"
    }

    /**
     * The script also installs callHandler on window.WebViewJavascriptBridge, so pages calling
     * that global reach this module. A name missing from the map rejects with Error('no func')
     * without calling native code. A string reply is parsed only for the check, while resolve or
     * reject still gets the raw reply. For example, '{"status":0}' resolves, '{"status":-1}'
     * rejects, a reply with no status resolves, and unparsable text rejects.
     */
    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";
            self.BL = {};
            window.WebViewJavascriptBridge = window.WebViewJavascriptBridge || {};
            window.WebViewJavascriptBridge.callHandler = self.BL.callHandler = function(name, params, resolve, reject){
                var map = {
                    setNavBar: "${mnBLSetNavBar}",
                    getSSID: "${mnBLGetSSID}",
                    getLocation: "${mnBLGetLocation}",
                    finishCurrentPage: "${mnBLFinishCurrentPage}",
                    sdkInit: "${mnBLSdkInit}",
                    sdkDestroy: "${mnBLSdkDestroy}",
                    accountManagement: "${mnBLAM}",
                    familyManagement: "${mnBLFM}",
                    productManagement: "${mnBLPM}",
                    iRService: "${mnBLIRService}",
                    deviceConfig: "${mnBLDeviceConfig}",
                    deviceControl: "${mnBLDeviceControl}",
                    subDeviceManage: "${mnBLSubDeviceManage}",
                    clearCookies: "${mnClearCookies}",
                    openJSCallBack: "${mnOpenJSCallBack}",
                    closeJSCallBack: "${mnCloseJSCallBack}"
                };
                if (!map[name]) {return reject(new Error('no func'))}
                bridgeReq(self.moduleName, map[name], params||{}, function(err, result){
                    if (err) {
                        return reject(err)
                    }
                    try {
                        var r = typeof result === 'string' ? JSON.parse(result) : result;
                        if (r && r.status === 0) {
                            resolve(result);
                        } else if (r && r.status && r.status !== 0) {
                            reject(result);
                        } else {
                          resolve(result)
                        }
                    } catch (err) {
                        reject(err);
                    }
                });
            }

        };
        """
    }

    /**
     * The sixteen names registered here are the same sixteen values found in the injected map, so
     * every name the script can send has a handler.
     */
    init {
        registerMethod(mnBLSetNavBar, setNavBar)
        registerMethod(mnBLGetSSID, getSSID)
        registerMethod(mnBLGetLocation, getLocation)
        registerMethod(mnBLFinishCurrentPage, finishCurrentPage)
        registerMethod(mnOpenJSCallBack, openJSCallBack)
        registerMethod(mnCloseJSCallBack, closeJSCallBack)
        registerMethod(mnBLSdkInit, sdkInit)
        registerMethod(mnBLSdkDestroy, sdkDestroy)
        registerMethod(mnBLAM, accountManagement)
        registerMethod(mnBLFM, familyManagement)
        registerMethod(mnBLPM, productManagement)
        registerMethod(mnBLIRService, iRService)
        registerMethod(mnBLDeviceConfig, deviceConfig)
        registerMethod(mnBLDeviceControl, deviceControl)
        registerMethod(mnBLSubDeviceManage, subDeviceManage)
        registerMethod(mnClearCookies, clearCookies)
    }
}
