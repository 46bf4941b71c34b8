/*
 * Error handler for the unbind flow: it logs the message, reports it with failure code -408, then
 * tells the optional X7Unbind callback that the unbind failed.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.page.x7video.bean.UnBindResBean
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<UnBindResBean>.x7UnbindError(
    e: Throwable,
    utils: X7OperateUtils,
    unbind: X7OperateUtils.X7Unbind?
) {
    LogUtils.i("error:" + e.localizedMessage)
    val localizedMessage = e.localizedMessage
    utils.notifyFaildMessage("-408", localizedMessage)
    // Both channels are notified, so a caller listening on each hears of the one failure twice.
    unbind?.unbind(false, e.localizedMessage)
}
