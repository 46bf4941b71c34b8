/*
 * Connects a WebView's JavaScript to native modules in both directions. The injected script sends
 * JSON events through window.QualerixWebBridge.postMessage, which reaches postMessage here; the
 * event is parsed and routed to the module registered under its module name. Native code answers
 * through nativeToJS, which queues a script on a Handler so evaluateJavascript runs on that
 * handler's thread and calls window.internal_bridge.nativeToJS. Modules must be registered before
 * injectedScript is read, because each registration appends that module's JavaScript to the
 * script.
 */
package com.qualerix.mobile.webview.lib

import android.os.Handler
import android.os.Message
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.qualerix.mobile.lib.base.util.Logger

import java.lang.ref.WeakReference

/**
 * Function : Bridge between the native modules and the JavaScript running in a WebView.
 */
class RKWebBridge(webView: WebView) {

    companion object {
        val bridgeVersion: String get() = "1.0.0"
        /**
         * The injected script posts through a global of this name, so the WebView's JavaScript
         * interface must be exposed under it.
         */
        val bridgeName: String get() = "QualerixWebBridge"
        /**
         * The script defines a global var with this name and keeps an object already on window if
         * there is one.
         */
        val bridge_JSNameSpace: String get() = "taro"
    }

    /**
     * Held weakly so the bridge does not keep the WebView alive; once the WebView is collected,
     * queued scripts are dropped.
     */
    private val mWebView = WeakReference<WebView>(webView)
    /**
     * Keyed by getModuleName, so a second module with the same name replaces the first for
     * routing, while both scripts stay appended.
     */
    private var modules = mutableMapOf<String, RKWebViewBridgeModule>()

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * bridge, so the bridge must be built on a thread with a Looper, normally the main thread.
     */
    private var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // The cast holds because nativeToJS is the only place that posts messages, and it
            // always stores a String.
            val message = msg.obj as String
            mWebView.get()?.evaluateJavascript(message, NoopValueCallback.instance)
        }
    }

    /**
     * The guard on window.internal_bridge makes a second injection a no-op. A serial is the
     * current time plus a random number up to 100000, raised when needed to stay above the
     * previous serial. A "response" removes its callback, which
     * only runs when params is present. An "event" keeps the callback so it can fire again.
     */
    private val baseScript = """
        (function(isDebug) {
            if (window.internal_bridge) {
                return;
            }

            const MethodsCallStack = function() {
                var entry = new Object();
                var lastSN = 0;

                function randomSN() {
                    var time = new Date().getTime();
                    var round = Math.round(Math.random() * 100000);
                    var sn = time + round;
                    if (sn <= lastSN) {
                        sn = lastSN + 1;
                    }
                    lastSN = sn;
                    return sn + "";
                }

                this.addMethod = function(callback) {
                    var sn;
                    sn = randomSN();
                    if (callback) {
                        var time = new Date().getTime();
                        entry[sn] = {
                            "time": time,
                            "callback": callback
                        };
                    }
                    return sn;
                }

                this.fetchCallback = function(sn) {
                    var value = entry[sn];
                    if (value) {
                        delete entry[sn];
                        return value.callback;
                    }
                }

                this.fetchFunc = function(sn) {
                    var value = entry[sn];
                    if (value) {
                        return value.callback;
                    }
                }

                this.loopForTimeout = function() {
                    setInterval(function() {
                        Object.keys(entry).forEach(function(key) {
                            var value = entry[key];
                            var current = new Date().getTime();
                            if (current - value.time > 600 * 1000) {
                                if (value && value.callback) {
                                    delete entry[key];
                                } else {
                                    delete entry[key];
                                }
                            }
                        });
                    }, 1000);
                }
            }

            const bridge = {};
            bridge.name = "$bridgeName";
            bridge.version = "$bridgeVersion";
            bridge.send = function(message) {
                window.$bridgeName.postMessage(message);
            };

            bridge.methodsCallStack = new MethodsCallStack();

            bridge.nativeToJS = function(event) {
                if (event["type"] == "response") {
                    var callback = this.methodsCallStack.fetchCallback(event["method_serial"]);
                    if (callback) {
                        if (event["params"]) {
                            callback(event["params"]["error"], event["params"]["result"]);
                        }
                    }
                } else if (event["type"] == "event") {
                    var callback = this.methodsCallStack.fetchFunc(event["method_serial"]);
                    if (callback) {
                        callback(event["params"]);
                    }
                }
            }

            bridge.jsToNative = function(type, module, method, params, callback) {
                var method_serial = this.methodsCallStack.addMethod(callback);
                var event = {
                    "type": type,
                    "module": module,
                    "method": method,
                    "method_serial": method_serial,
                    "params": params
                };
                var event_str = JSON.stringify(event);
                this.send(event_str);
            }

            window.internal_bridge = bridge;
            console.log('The taro is ready.');
        })(window._debug && console && console.log);

        function bridgeReq(moduleName, methodName, params, callback) {
            window.internal_bridge.jsToNative("request", moduleName, methodName, params, callback);
        }

        function createMethodSerial(func) {
            return window.internal_bridge.methodsCallStack.addMethod(func)
        }

        var $bridge_JSNameSpace = window.$bridge_JSNameSpace || {};
        """

    /**
     * Starts as baseScript and grows with each register call, in registration order.
     */
    private val scriptString = StringBuffer(baseScript)

    /**
     * Returns a snapshot, so modules registered after this call are missing from the returned
     * text.
     */
    fun injectedScript(): String {
        return scriptString.toString()
    }

    /**
     * message is pasted unquoted as a JavaScript argument, so it must be an object literal such as
     * toEventString output; {"type":"response","method_serial":"42",...} becomes
     * window.internal_bridge.nativeToJS({...});.
     */
    fun nativeToJS(message: String) {
        Logger.d("Send to the message: $message")
        val script = "window.internal_bridge.nativeToJS($message);"
        // Sending through mHandler lets callers on any thread, including the JavaScript interface
        // thread, reach evaluateJavascript on the handler's thread.
        val msg = Message()
        msg.obj = script
        mHandler.sendMessage(msg)
    }

    /**
     * WebView calls this on a background thread, not the main thread, so module handlers run there
     * too.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        Logger.d("Receive the message: $message")

        // An unknown or missing type still parses, into a base event whose type is empty.
        val event = RKWebBridgeEvent.parse(message)
        // Process the message module method.
        modules[event.module]?.handler(this, event)
    }

    /**
     * Call before injectedScript is read, or this module's JavaScript is left out of the injected
     * script.
     */
    fun register(module: RKWebViewBridgeModule) {
        modules[module.getModuleName()] = module
        scriptString.append(module.getInjectedJS())
    }
}
