/*
 * Binds ICallback's code and message types to String; both overrides only delegate to super.
 */
package com.qualerix.mobile.lib.base

interface Callback<D> : ICallback<D,String,String>{

    override fun onSuccess(data: D) {
        super.onSuccess(data)
    }

    override fun onError(code: String, message: String) {
        super.onError(code, message)
    }

}
