/*
 * Collects an unbind result and, whatever it contains, reports success with an empty message to
 * the optional X7Unbind callback.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.page.x7video.bean.UnBindResBean
import kotlinx.coroutines.flow.FlowCollector

class X7UnbindCollector(
    private val unbind: X7OperateUtils.X7Unbind?
) : FlowCollector<UnBindResBean> {
    override suspend fun emit(value: UnBindResBean) {
        unbind?.unbind(true, "")
    }
}
