/*
 * Gives evaluateJavascript a callback that discards the script's result.
 */
package com.qualerix.mobile.webview.lib

import android.webkit.ValueCallback

internal class NoopValueCallback<T> : ValueCallback<String> {
    companion object {
        val instance = NoopValueCallback<Any>()
    }

    override fun onReceiveValue(value: String?) {
        // Do nothing
    }
}
