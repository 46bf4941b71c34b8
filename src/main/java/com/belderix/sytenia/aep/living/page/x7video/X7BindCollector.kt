/*
 * Collects a bind result from a flow, logs it as JSON and hands its response to X7OperateUtils for
 * a BLE write of type BIND.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.page.utils.GsonUtils
import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockResBean
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.FlowCollector

class X7BindCollector(
    private val utils: X7OperateUtils
) : FlowCollector<BindLockResBean> {
    override suspend fun emit(value: BindLockResBean) {
        LogUtils.i("bind data:" + GsonUtils.toJson(value))
        // The response is copied into a CopyOnWriteArrayList before it is handed over.
        utils.sendResponse(CopyOnWriteArrayList(value.response), X7WriteBLEType.BIND)
    }
}
