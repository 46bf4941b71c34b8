/*
 * Logs a failed open-door key request and passes it to the callback's faild method with code -1
 * and the error's localized message.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import com.my.mymvvm.common.bean.CommonCallBack

/**
 * 开门密码错误处理
 */
internal class OpenDoorKeyErrorHandler(
    private val callback: CommonCallBack<String>,
) {
    suspend fun handle(e:Throwable){
        LogUtils.i("error:${e.localizedMessage}")
        callback.faild(-1,e.localizedMessage)
    }
}
