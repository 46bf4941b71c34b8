/*
 * Logs a Wi-Fi configuration failure and reports it through X7OperateUtils with code "-408" and
 * the error's localized message.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils

/**
 * WiFi配置错误处理
 *
 */
internal class ConfigWiFiErrorHandler(
    private val utils: X7OperateUtils,
) {

    suspend fun handle(e: Throwable) {
        LogUtils.i("error:${e.localizedMessage}")
        utils.notifyFaildMessage("-408", e.localizedMessage)
    }
}
