package com.belderix.sytenia.aep.living.page.x7video.retrofit

/**
 * 响应体为空异常
 */
class ResponseEmptyException : Exception()
