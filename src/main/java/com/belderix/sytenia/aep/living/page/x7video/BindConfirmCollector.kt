/*
 * Receives a bind-confirmation result from a flow, stores it on the shared X7OperateUtils as
 * confirmBleInfo, sends any response out as a BIND_CONFIRM BLE write, logs it, then reports
 * success.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.page.utils.GsonUtils
import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockConfirmResBean
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.FlowCollector

class BindConfirmCollector(
    private val utils: X7OperateUtils
) : FlowCollector<BindLockConfirmResBean> {
    override suspend fun emit(value: BindLockConfirmResBean) {
        utils.confirmBleInfo = value
        // A null response skips the BLE write, but the bind is still reported as successful below.
        if (value.response != null) {
            utils.sendResponse(CopyOnWriteArrayList(value.response), X7WriteBLEType.BIND_CONFIRM)
        }
        LogUtils.i("bindconfirm data:" + GsonUtils.toJson(value))
        utils.notifyBindResultListener(true, "", "")
    }
}
