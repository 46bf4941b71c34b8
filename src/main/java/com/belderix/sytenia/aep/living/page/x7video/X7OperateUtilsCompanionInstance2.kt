/*
 * Private function object; each invoke returns a new X7OperateUtils.
 */
package com.belderix.sytenia.aep.living.page.x7video

private object X7OperateUtilsCompanionInstance2 : () -> X7OperateUtils {
    override fun invoke(): X7OperateUtils {
       return X7OperateUtils()
    }
}
