/*
 * Takes each AliKeyResBean from a flow, stores its product key and device name on the shared
 * X7OperateUtils, then sends its response list as a CONFIG_ALIKEY reply.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.page.x7video.bean.AliKeyResBean
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.FlowCollector

internal class AliKeyCollector(private val utils: X7OperateUtils) : FlowCollector<AliKeyResBean> {
    override suspend fun emit(value: AliKeyResBean) {
        LogUtils.i("alikey:$value")
        utils.productKey = value.productKey
        utils.X7deviceName = value.deviceName
        // Both fields are set before sendResponse is called.
        utils.sendResponse(CopyOnWriteArrayList(value.response), X7WriteBLEType.CONFIG_ALIKEY)
    }
}
