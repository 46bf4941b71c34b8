/*
 * Maps a response code to an outcome: success returns normally, an internal server error shows a
 * toast and throws, and any other code throws with the server message.
 */
package com.lorlara.module.login.helper

import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.helper.ResponseEmptyException
import com.my.mymvvm.common.helper.ResponseException
import com.my.mymvvm.common.helper.ResponseExceptionEnum

@Throws(ResponseException::class, ResponseEmptyException::class)
suspend fun responseCodeExceptionHandler(code: Int, msg: String?) {
    when (code) {
        // The toast shows the enum's own message, not msg.
        ResponseExceptionEnum.INTERNAL_SERVER_ERROR.code -> {
            toast(ResponseExceptionEnum.INTERNAL_SERVER_ERROR.message)
            throw ResponseEmptyException()
        }
        ResponseExceptionEnum.SUCCESS.code -> {
            // success: nothing to handle
        }
        else -> throw ResponseException(ResponseExceptionEnum.ERROR, msg ?: "")
    }

}
