package com.qualerix.mobile.lib.base

/**
 * Result of an asynchronous call without data, or an error code E and message M.
 */
interface IVoidCallback<in E, in M> {

    fun onSucceed()

    fun onFailed(code: E, message: M)

    fun onError(code: E, message: M) {
    }
}
