/*
 * Builds the Phone bridge module, covering pasteboard, UDP send, touch, scroll and key-value
 * storage. Each method name is registered with a handler in init, and the same name vals are
 * interpolated into the JavaScript object injected into the page. So a page call such as
 * Phone.Storage.get(key, cb) sends exactly the name its handler was registered under. Handlers
 * built with this module reach the platform side through delegate.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebViewBridgeModule
import com.qualerix.mobile.webview.lib.delegate.BridgeModulePhoneDelegate

/**
 * Internal so the handlers given this module can call the platform side through it.
 */
internal class BridgeModulePhone(internal val delegate: BridgeModulePhoneDelegate) :
        RKWebViewBridgeModule() {

    /**
     * Wire names read by both registerMethod and the injected script, so editing one string
     * changes both sides together; page code calling a name directly must still match it.
     */
    private val mnPasteboardSet = "pasteboardSet"
    private val mnPasteboardGet = "pasteboardGet"
    private val mnSocketSendUdp = "socketSendUdp"

    private val mnTouchDown = "touchDown"
    private val mnTouchMove = "touchMove"
    private val mnTouchUp = "touchUp"
    private val mnScroll = "scroll"

    private val mnStorageSave = "storageSave"
    private val mnStorageGet = "storageGet"
    private val mnStorageRemove = "storageRemove"

    /**
     * Also the property name under the bridge namespace in the injected script, so renaming it
     * moves Phone.* for every page.
     */
    override fun getModuleName() = "Phone"
    override fun getModuleVersion() = "1.0.0"

    /**
     * Referenced without construction, so these are single shared instances rather than handlers
     * owned by this module.
     */
    private val pasteboardSet = PasteboardSetHandler
    private val pasteboardGet = PasteboardGetHandler
    private val socketSendUdp = UdpSendHandler

    /**
     * Each handler gets this module so that, when invoked, it can reach delegate.
     */
    private val touchDown = PhoneTouchDown(this)
    private val touchMove = PhoneTouchMove(this)
    private val touchUp = PhoneTouchUp(this)
    private val scroll = PhoneScrollHandler(this)

    private val storageSave = PhoneStorageSaveHandler(this)
    private val storageGet = PhoneStorageGetHandler(this)
    private val storageRemove = PhoneStorageRemoveHandler(this)

    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this block must follow
     * the handler properties or it would register nulls.
     */
    init {
        registerMethod(mnPasteboardSet, pasteboardSet)
        registerMethod(mnPasteboardGet, pasteboardGet)
        registerMethod(mnSocketSendUdp, socketSendUdp)
        registerMethod(mnTouchDown, touchDown)
        registerMethod(mnTouchMove, touchMove)
        registerMethod(mnTouchUp, touchUp)
        registerMethod(mnScroll, scroll)
        registerMethod(mnStorageSave, storageSave)
        registerMethod(mnStorageGet, storageGet)
        registerMethod(mnStorageRemove, storageRemove)
    }

    /**
     * Returns script text that defines the module object. Each function packs its arguments into a
     * named params object and passes it, with the page's callback, to bridgeReq. The script
     * expects bridgeReq to be in scope in the page.
     */
    override fun getInjectedJS(): String {
        return """
        ${RKWebBridge.bridge_JSNameSpace}.${getModuleName()} = new function() {
            var self = this;
            self.moduleName = "${getModuleName()}";
            self.version = "${getModuleVersion()}";

            self.Pasteboard = {
                set: function(text, callback) {
                    bridgeReq(self.moduleName, "$mnPasteboardSet", {
                        "text": text
                    }, callback);
                },
                get: function(callback) {
                    bridgeReq(self.moduleName, "$mnPasteboardGet", {}, callback);
                }
            };

            self.Socket = {
                sendUdp: function(host, port, data, callback) {
                    bridgeReq(self.moduleName, "$mnSocketSendUdp", {
                        "host": host,
                        "port": port,
                        "data": data
                    }, callback);
                }
            };

            self.Touch = {
                down: function(callback) {
                    bridgeReq(self.moduleName, "$mnTouchDown", {}, callback);
                },
                move: function(callback) {
                    bridgeReq(self.moduleName, "$mnTouchMove", {}, callback);
                },
                up: function(callback) {
                    bridgeReq(self.moduleName, "$mnTouchUp", {}, callback);
                },
                scroll: function(x, y, callback) {
                    bridgeReq(self.moduleName, "$mnScroll", {
                        "x": x,
                        "y": y
                    }, callback);
                }
            };

            self.Storage = {
                save: function(key, value, callback) {
                    bridgeReq(self.moduleName, "$mnStorageSave", {
                        "key": key,
                        "value": value
                    }, callback);
                },
                get: function(key, callback) {
                    bridgeReq(self.moduleName, "$mnStorageGet", {
                        "key": key
                    }, callback);
                },
                remove: function(key, callback) {
                    bridgeReq(self.moduleName, "$mnStorageRemove", {
                        "key": key
                    }, callback);
                }
            };
        };
        """
    }
}
