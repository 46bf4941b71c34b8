/*
 * Maps a response code: 200 returns, 500 shows a toast and throws ResponseEmptyException, and any
 * other code throws an ERROR-typed ResponseException carrying msg.
 */
package com.my.mymvvm.common.helper

import com.my.mymvvm.base.utils.toast

/**
 * 处理http请求的服务异常
 */
suspend fun responseCodeExceptionHandler(code: Int, msg: String) {
    when (code) {
        ResponseExceptionEnum.INTERNAL_SERVER_ERROR.code -> {
            //500 服务器异常
            toast(ResponseExceptionEnum.INTERNAL_SERVER_ERROR.message)
            throw ResponseEmptyException()
        }
        ResponseExceptionEnum.SUCCESS.code -> return
        else -> throw ResponseException(ResponseExceptionEnum.ERROR, msg)
    }
}
