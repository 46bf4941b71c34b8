/*
 * Fills in the base bridge view model's loading hooks, which here only write the message to the
 * log. destroyWebView tears down the WebView held by the base class.
 */
package com.my.module.jsbridge.activity

import com.my.module.jsbridge.jsbridge.BaseBridgeRepository
import com.my.module.jsbridge.jsbridge.BaseBridgeViewModel
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import javax.inject.Inject

class BridgeViewModel @Inject constructor(private val mRepo: BaseBridgeRepository) :BaseBridgeViewModel(mRepo) {


    /**
     * 实际业务开发中请按照业务逻辑定制Loading样式和行为
     */
    override fun showloading(message: String) {
        LogUtils.i("show loading:${message}")
    }

    override fun dismissloading() {
        LogUtils.i("dismiss loading")
    }

    fun destroyWebView(){
        // Each step uses a safe call, so nothing happens if no WebView was ever set. Children,
        // history and cache are cleared before destroy() is called.
        bridgeView?.removeAllViews()
        bridgeView?.clearHistory()
        bridgeView?.clearCache(true)
        bridgeView?.destroy()
    }

}
