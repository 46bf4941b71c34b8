/*
 * Adapts a VoidCallback to the HTTP layer's HttpCallback<Void>: it drops the empty body and
 * forwards the failure code and message unchanged, and a null callback discards both.
 */
package com.qualerix.mobile.lib.xbase.appserver

import com.qualerix.mobile.lib.base.VoidCallback
import com.qualerix.mobile.lib.base.http.callback.HttpCallback

class VoidCallbackWrapper internal constructor(private val callback: VoidCallback?) : HttpCallback<Void> {
    override fun onSucceed(data: Void?) {
        callback?.onSucceed()
    }

    override fun onFailed(errorCode: String, errorMsg: String) {
        callback?.onFailed(errorCode, errorMsg)
    }
}
