/*
 * Handles the answer to a device bind request on the Aliyun IoT platform. A request failure, or a
 * response code other than 200, is reported through X7OperateUtils.notifyFaildMessage. A 200
 * stores the returned data as iotId and passes it on to bindtoOurServer, together with the product
 * keys, the platform, the device name and a JSON blob of BLE MAC, lock id and lock user id. The
 * constructor values are used only to build that second call.
 */
package com.belderix.sytenia.aep.living.page.x7video

import android.text.TextUtils
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.belderix.sytenia.aep.living.page.utils.GsonUtils
import com.belderix.sytenia.aep.living.page.utils.LogPlus
import com.belderix.sytenia.aep.living.page.x7video.bean.X7BindPrivateData
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import library.common.queueutils.abstracts.BasicTask

class X7BindIoTCallback(
    private val utils: X7OperateUtils,
    private val hyProductKey: String,
    private val productKey: String,
    private val platform: String,
    private val deviceInfo: DeviceInfo
) : IoTCallback {
    override fun onFailure(ioTRequest: IoTRequest, e: Exception) {
        LogPlus.i(BasicTask.BasicTask, "阿里平台绑定失败 ! " + e.message)
        // An empty or null exception message falls back to a fixed text, so the report never ends
        // in a blank reason.
        if (!TextUtils.isEmpty(e.message)) {
            utils.notifyFaildMessage("-408", "绑定失败 ! " + e.message)
        } else {
            utils.notifyFaildMessage("-408", "阿里平台绑定失败！")
        }
    }

    override fun onResponse(ioTRequest: IoTRequest, ioTResponse: IoTResponse) {
        // Only code 200 counts as success; any other code, even another 2xx, takes the failure
        // branch.
        if (ioTResponse.code == 200) {
            LogUtils.i("阿里平台绑定绑定成功")
            val logMsg = "阿里平台绑定绑定成功 ：" +
                    ioTResponse.code +
                    " getMessage : " +
                    ioTResponse.message +
                    " getLocalizedMsg : " +
                    ioTResponse.localizedMsg +
                    " getData: " +
                    ioTResponse.data
            LogUtils.i(logMsg)
            utils.iotId = ioTResponse.data.toString()
            // When connectDeviceBleInfo is null, the private data JSON carries empty strings for
            // the lock id and the lock user id; the literal "1" is passed as it stands.
            utils.bindtoOurServer(
                ioTResponse.data.toString(),
                hyProductKey,
                productKey,
                platform,
                "1",
                deviceInfo.deviceName,
                GsonUtils.toJson(
                    X7BindPrivateData(
                        utils.BLEMac,
                        utils.connectDeviceBleInfo?.lockId ?: "",
                        utils.connectDeviceBleInfo?.lockUserId ?: ""
                    )
                )
            )
        } else {
            val logMsg = "阿里平台绑定失败 ：" +
                    ioTResponse.code +
                    " getMessage : " +
                    ioTResponse.message +
                    " getLocalizedMsg : " +
                    ioTResponse.localizedMsg +
                    " getData: " +
                    ioTResponse.data
            LogUtils.i(logMsg)
            val message = ioTResponse.message
            val localizedMsg = ioTResponse.localizedMsg
            // localizedMsg is used when it is non-empty, otherwise the plain message; unlike the
            // other failure paths, the platform's own code is reported instead of -408.
            val last =
                if (!TextUtils.isEmpty(localizedMsg)) localizedMsg else message
            utils.notifyFaildMessage(
                ioTResponse.code.toString(),
                "绑定失败 ! :$last"
            )
        }
    }
}
