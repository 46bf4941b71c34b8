/*
 * Declares what a web bridge host must provide. It covers loading and toast feedback, closing or
 * backgrounding the screen, and server or plain URL calls that answer through a CallBackFunction.
 * It also covers update checks and checking, requesting and loading plugins by key.
 */
package com.my.module.jsbridge.jsbridge

import com.jsbridge.CallBackFunction

abstract interface BridgePlugin {
    abstract fun connectServer()

    abstract fun finishActivity()

    abstract fun dismissloading()

    abstract fun showloading(message: String)

    abstract fun showToast(message: String?)

    /**
     * needreload defaults to false, so callers may pass only the key.
     */
    abstract fun requestPluginInfo(pluginKey: String, needreload: Boolean = false)

    abstract fun requestServer(api: String, params: String, bridgeCallBack: CallBackFunction)

    abstract fun getInternetData(url: String, bridgeCallBack: CallBackFunction)

    abstract fun postInternetData(url: String, body: String, bridgeCallBack: CallBackFunction)

    abstract fun checkUpdate()

    abstract fun isWebPathExists(dir: String): Boolean

    abstract fun loadPlugin(pluginKey: String)

    abstract fun moveToBack()
}
