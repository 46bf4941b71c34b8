/*
 * Throws ResponseException for any code other than SUCCESS, null included, and turns null fields
 * into empty strings.
 */
package com.belderix.sytenia.aep.living.page.x7video.retrofit

/**
 * 响应码异常处理器
 */
@Throws(ResponseException::class)
suspend fun responseCodeExceptionHandler(code: String?,msg:String?) {
    if (code != "SUCCESS") {
        throw ResponseException(code ?: "", msg ?: "")
    }
}
