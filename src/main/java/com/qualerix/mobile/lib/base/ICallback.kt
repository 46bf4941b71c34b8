package com.qualerix.mobile.lib.base

/**
 * Result of an asynchronous call with data D, or an error code E and message M.
 */
interface ICallback<in D, in E, in M> {

    fun onSucceed(data: D)

    fun onFailed(code: E, message: M)

    fun onSuccess(data: D) {
    }

    fun onError(code: E, message: M) {
    }
}
