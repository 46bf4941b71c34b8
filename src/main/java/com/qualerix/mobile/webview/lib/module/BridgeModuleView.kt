/*
 * Builds the NativeUI bridge module, which lets a page drive native UI: toasts, a loading
 * indicator, the navigation bar with its right-hand buttons, enable flags and dot state, and an
 * error view. In init, each method-name val is paired with a handler that receives this module.
 * The same vals are interpolated into the injected script, so the page sends the names the
 * handlers were registered under. Handlers act on screen through delegate.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleViewDelegate

/**
 * Internal so handlers such as ToastHandler can call view.delegate.
 */
internal class BridgeModuleView(internal val delegate: BridgeModuleViewDelegate) : RKWebViewBridgeModule() {

    /**
     * Each val is used both in registration and in the injected script, keeping native and page
     * names in step.
     */
    private val mnToast = "toast"
    private val mnLoadingShow = "loadingShow"
    private val mnLoadingHide = "loadingHide"
    private val mnNavigationBarSetup = "navigationBarSetup"
    private val mnNavigationBarRight = "navigationBarRight"
    private val mnNavigationBarRightEnable = "navigationBarRightEnable"
    private val mnNavigationBarRightEnables = "navigationBarRightEnables"
    private val mnNavigationBarRights = "navigationBarRights"
    private val mnNavigationBarRightDotState = "navigationBarRightDotState"
    /**
     * The hide and show wire names carry the mn prefix inside the string itself; because both
     * sides read these vals, they still agree.
     */
    private val mnNavigationBarHide = "mnNavigationBarHide"
    private val mnNavigationBarShow = "mnNavigationBarShow"
    private val mnErrorViewShow = "errorViewShow"
    private val mnErrorViewHide = "errorViewHide"

    /**
     * Becomes the property name under the bridge namespace, so page code calls NativeUI.Toast.show
     * and the like.
     */
    override fun getModuleName() = "NativeUI"
    override fun getModuleVersion() = "1.0.0"

    /**
     * Each handler is built with this module so it can reach delegate when called.
     */
    private val toast = ToastHandler(this)
    private val loadingShow = ViewLoadingShowHandler(this)
    private val loadingHide = ViewHideLoading(this)
    private val navigatorBarSetup = NavigatorBarSetup(this)
    private val navigationBarRights = TitleBarRightButtonsHandler(this)
    private val navigationBarRight = ViewNavBarRightHandler(this)
    private val navigationBarRightEnable = ViewNavBarRightEnableHandler(this)
    private val navigationBarRightEnables = TitleBarRightEnablesHandler(this)
    private val navigationBarRightDotState = ViewNavBarRightDotHandler(this)
    private val navigationBarHide = ViewNavBarHideHandler(this)
    private val navigationBarShow = ViewNavBarShowHandler(this)
    private val errorViewShow = ViewErrorShow(this)
    private val errorViewHide = ViewErrorHide(this)

    /**
     * Must come after the handler properties, since Kotlin initializes in declaration order;
     * earlier registration would pass nulls. Registration order itself differs from declaration
     * order, as each call names its own pair.
     */
    init {
        registerMethod(mnToast, toast)
        registerMethod(mnLoadingShow, loadingShow)
        registerMethod(mnLoadingHide, loadingHide)
        registerMethod(mnNavigationBarSetup, navigatorBarSetup)
        registerMethod(mnNavigationBarRight, navigationBarRight)
        registerMethod(mnNavigationBarRightEnable, navigationBarRightEnable)
        registerMethod(mnNavigationBarRightEnables, navigationBarRightEnables)
        registerMethod(mnNavigationBarRights, navigationBarRights)
        registerMethod(mnNavigationBarRightDotState, navigationBarRightDotState)
        registerMethod(mnNavigationBarShow, navigationBarShow)
        registerMethod(mnNavigationBarHide, navigationBarHide)
        registerMethod(mnErrorViewShow, errorViewShow)
        registerMethod(mnErrorViewHide, errorViewHide)
    }

    /**
     * Returns the script that defines the NativeUI object. Every function forwards a params object
     * and the page callback to bridgeReq. rightButton first replaces button.click with the result
     * of createMethodSerial(button.click), which changes the caller's own button object.
     * rightButtons sends its array untouched.
     */
    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.Toast = {
                show: function(message, callback) {
                    bridgeReq(self.moduleName, "$mnToast", {
                        "message": message
                    }, callback);
                }
            };

            self.Loading = {
                show: function(message, callback) {
                    bridgeReq(self.moduleName, "$mnLoadingShow", {
                        "message": message
                    }, callback);
                },
                hide: function(callback) {
                    bridgeReq(self.moduleName, "$mnLoadingHide", {}, callback)
                }
            };

            self.NavigationBar = {
                setup: function(title, style, callback) {
                    bridgeReq(self.moduleName, "$mnNavigationBarSetup", {
                        "title": title,
                        "style": style
                    }, callback);
                },
                rightButton: function(button, callback) {
                    button.click = createMethodSerial(button.click);

                    bridgeReq(self.moduleName, "$mnNavigationBarRight", {
                        "button": button
                    }, callback);
                },
                rightButtons: function(buttons, callback) {
                    bridgeReq(self.moduleName, "$mnNavigationBarRights", {
                        "buttons": buttons
                    }, callback);
                },
                rightButtonEnable: function(enable, callback) {
                    bridgeReq(self.moduleName, "$mnNavigationBarRightEnable", {
                        "enable": enable
                    }, callback)
                },
                rightButtonsEnable: function(enables, callback) {
                    bridgeReq(self.moduleName, "$mnNavigationBarRightEnables", {
                        "enables": enables
                    }, callback)
                },
                rightDotState: function(state, callback) {
                    bridgeReq(self.moduleName, "$mnNavigationBarRightDotState", {
                        "state": state
                    }, callback);
                },
                show: function(callback) {
                    bridgeReq(self.moduleName, "$mnNavigationBarShow", {}, callback)
                },
                hide: function(callback) {
                    bridgeReq(self.moduleName, "$mnNavigationBarHide", {}, callback)
                }
            };

            self.ErrorView = {
                show: function(retryUrl, callback) {
                    bridgeReq(self.moduleName, "$mnErrorViewShow", {
                        "retryUrl": retryUrl
                    }, callback);
                },
                hide: function(callback) {
                    bridgeReq(self.moduleName, "$mnErrorViewHide", {}, callback);
                }
            };

        };
        """
    }
}
