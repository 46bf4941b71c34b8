/*
 * Error handler for the bind flow: it logs the throwable's localized message and reports it
 * through X7OperateUtils with failure code -408.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockResBean
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BindLockResBean>.x7BindError(
    e: Throwable,
    utils: X7OperateUtils
) {
    LogUtils.i("error:" + e.localizedMessage)
    val localizedMessage = e.localizedMessage
    utils.notifyFaildMessage("-408", localizedMessage)
}
