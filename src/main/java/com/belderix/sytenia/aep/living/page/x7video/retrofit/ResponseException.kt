package com.belderix.sytenia.aep.living.page.x7video.retrofit

/**
 * 响应码异常: the lock server answered with a code other than SUCCESS.
 */
class ResponseException(val code: String, override val message: String) : Exception(message)
