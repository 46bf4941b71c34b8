/*
 * Handles each ConnectResBean from a flow in a fixed order. It logs the bean as JSON, then sets
 * the MTU byte limit on the shared X7BLEDataTools instance from it. It then keeps the bean on
 * X7OperateUtils and sends its response list as a CONNECT reply.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.page.utils.GsonUtils
import com.belderix.sytenia.aep.living.page.x7video.bean.ConnectResBean
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectNorthCollector(private val utils: X7OperateUtils) : FlowCollector<ConnectResBean> {
    override suspend fun emit(value: ConnectResBean) {
        LogUtils.i("connect data:${GsonUtils.toJson(value)}")
        X7BLEDataTools.instance.finalMTUMaxByteSize = value.mtuSize
        utils.connectDeviceBleInfo = value
        utils.sendResponse(CopyOnWriteArrayList(value.response), X7WriteBLEType.CONNECT)
    }
}
