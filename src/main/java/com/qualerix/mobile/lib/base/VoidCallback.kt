/*
 * Binds IVoidCallback's code and message types to String; onError only delegates to super.
 */
package com.qualerix.mobile.lib.base

interface VoidCallback : IVoidCallback<String,String> {

    override fun onError(code: String, message: String) {
        super.onError(code, message)
    }

}
