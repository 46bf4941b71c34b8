/*
 * Forwards each WiFiConfigResBean from a flow to X7OperateUtils.sendResponse as a CONFIG_WIFI
 * reply, after copying its response list into a new CopyOnWriteArrayList.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.page.x7video.bean.WiFiConfigResBean
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigWiFiCollector(private val utils: X7OperateUtils) : FlowCollector<WiFiConfigResBean> {
    override suspend fun emit(value: WiFiConfigResBean) {
        utils.sendResponse(CopyOnWriteArrayList(value.response), X7WriteBLEType.CONFIG_WIFI)
    }
}
