/*
 * Asks the app service whether a piece of text passes its sensitive-word check and reports only
 * success or failure to an optional callback.
 */
package com.qualerix.mobile.lib.xbase.appserver

import com.qualerix.mobile.lib.base.VoidCallback
import com.qualerix.mobile.lib.base.http.HttpRequest
import com.qualerix.mobile.lib.xbase.env.RKEnvManager

object SensitiveWordChecker {

    fun checkSensitive(str: String, callback: VoidCallback?) {
        // The response is read as Void, so the callback gets no body, and it is called on the UI
        // thread.
        HttpRequest.get()
            .url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/global/sensitive")
            .param("content", str)
            .callbackOnUiThread()
            .build()
            .enqueue(Void::class.java, VoidCallbackWrapper(callback))
    }
}
