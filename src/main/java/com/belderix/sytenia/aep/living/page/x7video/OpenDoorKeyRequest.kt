/*
 * Runs one open-door key request. It asks OperateNorth for the key flow for a user, product key
 * and device name, and wires both the result and any error to the caller's callback.
 */
package com.belderix.sytenia.aep.living.page.x7video

import com.belderix.sytenia.aep.living.page.x7video.retrofit.OperateNorth
import com.my.mymvvm.common.bean.CommonCallBack
import kotlinx.coroutines.flow.catch

/**
 * 开门密码请求
 *
 * @property userId String 用户id
 * @property productKey String
 * @property deviceName String
 * @property callback CommonCallBack<String>
 */
internal class OpenDoorKeyRequest(
    private val userId: String,
    private val productKey: String,
    private val deviceName: String,
    private val callback: CommonCallBack<String>,
) {

    suspend operator fun invoke() {
        OperateNorth.instance.getOpenDoorKey(userId, productKey, deviceName)
            .catch {
                OpenDoorKeyErrorHandler(callback).handle(it)
            }.collect(OpenDoorKeyCollector(callback))
    }
}
