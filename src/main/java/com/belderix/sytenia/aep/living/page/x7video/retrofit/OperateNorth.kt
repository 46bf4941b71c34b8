/*
 * Sends the lock's network calls (connect, Wi-Fi setup, bind, bind confirmation, unbind and key
 * requests), each as a suspend function that returns a Flow built by the inherited request helper.
 * Every method follows the same path: it packs its arguments into a request bean, sends it through
 * the shared apiService, passes the response code and message to responseCodeExceptionHandler, and
 * emits the response data only when that data is non-null. All callers go through the single
 * lazily created instance, so they share one ApiServices object.
 */
package com.belderix.sytenia.aep.living.page.x7video.retrofit

import com.belderix.sytenia.aep.living.page.utils.GsonUtils
import com.belderix.sytenia.aep.living.page.x7video.X7BLEDataTools
import com.belderix.sytenia.aep.living.page.x7video.bean.AliKeyReqBean
import com.belderix.sytenia.aep.living.page.x7video.bean.AliKeyResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockConfirmReq
import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockConfirmResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockReqBean
import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.ConnectReqBean
import com.belderix.sytenia.aep.living.page.x7video.bean.ConnectResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.GetLockOpenKeyReq
import com.belderix.sytenia.aep.living.page.x7video.bean.UnBindReqBean
import com.belderix.sytenia.aep.living.page.x7video.bean.UnBindResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.WiFiConfigReqBean
import com.belderix.sytenia.aep.living.page.x7video.bean.WiFiConfigResBean
import com.belderix.sytenia.aep.living.qualerix.base.BaseModel
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import kotlinx.coroutines.flow.Flow

/**
 * The private constructor leaves the companion's instance as the only way to get an object, so
 * apiService is fetched from ApiHelper only once.
 */
class OperateNorth private constructor() : BaseModel() {

    val apiService: ApiServices = ApiHelper.get().api()

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first accesses still create a
        // single OperateNorth.
        val instance: OperateNorth by lazy {
            OperateNorth()
        }
    }

    suspend fun connect(
        userId: String,
        request: String,
        userName: String,
        userType: X7BLEDataTools.UserType
    ): Flow<ConnectResBean> {
        // The String parameter named request does not shadow this call: a String has no invoke
        // operator, so Kotlin resolves it to the inherited request builder.
        return request {
            val reqBean = ConnectReqBean(
                userId, request, userName, userType
            )
            // The whole request bean is written to the log as JSON, including the user id and
            // name.
            LogUtils.i("connect bean:" + GsonUtils.toJson(reqBean))
            val resBean = apiService.lockConnect(reqBean)
            responseCodeExceptionHandler(resBean.code, resBean.msg)
            // When the response has no data, the flow completes without emitting anything, so a
            // collector can get zero values from a call; the same holds for every method below.
            resBean.data?.let { emit(it) }
        }
    }

    suspend fun wifiConfig(
        sessionId: String,
        ssid: String,
        pwd: String,
        type: String
    ): Flow<WiFiConfigResBean> {
        return request {
            // Only the session id is logged here. The SSID and password go into the request bean
            // but are kept out of the log.
            LogUtils.i("sessionId:" + sessionId)
            val reqBean = WiFiConfigReqBean(sessionId, ssid, pwd, type)
            val resBean = apiService.lockConfig(reqBean)
            responseCodeExceptionHandler(resBean.code, resBean.msg)
            resBean.data?.let { emit(it) }
        }
    }

    suspend fun bindLock(
        sessionId: String,
        userId: String,
        userName: String
    ): Flow<BindLockResBean> {
        return request {
            val reqBean = BindLockReqBean(sessionId, userId, userName)
            val resBean = apiService.lockBind(reqBean)
            responseCodeExceptionHandler(resBean.code, resBean.msg)
            resBean.data?.let { emit(it) }
        }
    }

    suspend fun unbindLock(
        lockId: String,
        userId: String
    ): Flow<UnBindResBean> {
        return request {
            // The bean takes the user id first and the lock id second, which is the reverse of
            // this method's parameter order.
            val reqBean = UnBindReqBean(userId, lockId)
            val resBean = apiService.unbind(reqBean)
            responseCodeExceptionHandler(resBean.code, resBean.msg)
            resBean.data?.let { emit(it) }
        }
    }

    suspend fun bindconfirmLock(
        sessionId: String,
        request: String
    ): Flow<BindLockConfirmResBean> {
        return request {
            val req = BindLockConfirmReq(sessionId, request)
            val resBean = apiService.lockBindConfirm(req)
            responseCodeExceptionHandler(resBean.code, resBean.msg)
            resBean.data?.let { emit(it) }
        }
    }

    suspend fun getaliKey(
        sessionId: String
    ): Flow<AliKeyResBean> {
        return request {
            val reqBean = AliKeyReqBean(sessionId)
            val alikey = apiService.getAlikey(reqBean)
            // The response code is passed to the handler before the data is read. The key is
            // emitted only if the server returns non-null data.
            responseCodeExceptionHandler(alikey.code, alikey.msg)
            alikey.data?.let { emit(it) }
        }
    }

    suspend fun getOpenDoorKey(
        userId: String,
        productKey: String,
        deviceName: String
    ): Flow<UnBindResBean> {
        return request {
            val req = GetLockOpenKeyReq(userId, productKey, deviceName)
            val openDoorKey = apiService.getOpenDoorKey(req)
            responseCodeExceptionHandler(openDoorKey.code, openDoorKey.msg)
            openDoorKey.data?.let { emit(it) }
        }
    }
}
