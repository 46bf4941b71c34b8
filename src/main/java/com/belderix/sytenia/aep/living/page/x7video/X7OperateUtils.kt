/*
 * Drives a BLE door lock through connection, Wi‑Fi configuration and binding by relaying frames
 * between X7BLETools and OperateNorth, and reports each stage to registered OperateResult
 * listeners. Device notifications enter through notify(): while not yet connected, a non-ACK body
 * is sent to OperateNorth.connect, whose Base64 responses are queued in responseDataList, split
 * into frames and pushed one at a time through writeDataList, each write waiting for
 * writeDataResult before the next. ACK packets release the next queued response and, by ACK status
 * and currentOp, move the flow on, while data packets after connection are ACKed and, during BIND,
 * forwarded to bindConfirmLock. Binding runs bindToOwnServer or justBindToOwnServer, then
 * bindtoOurServer, X7bind and bindConfirmLock, all reading the session held in
 * connectDeviceBleInfo. currentOp is the shared state that decides which listener a failure
 * reaches, and one Timer reports write and discovery timeouts.
 */
package com.belderix.sytenia.aep.living.page.x7video

import android.text.TextUtils
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType
import com.aliyun.alink.business.devicecenter.api.discovery.IDeviceDiscoveryListener
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindBody
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceUnBindBody
import com.sytenia.smarthome.zl_bg_project.bean.body.GetDevicePropertiesBody
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo
import com.sytenia.smarthome.zl_bg_project.bean.info.InvokeDeviceServiceInfo
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver
import com.belderix.sytenia.aep.living.page.utils.GsonUtils
import com.belderix.sytenia.aep.living.page.utils.LogPlus
import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockConfirmResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.ConnectResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.X7BindPrivateData
import com.belderix.sytenia.aep.living.page.x7video.bean.X7InvokeParamsBean
import com.belderix.sytenia.aep.living.page.x7video.retrofit.OperateNorth
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.common.bean.CommonCallBack
import java.util.ArrayList
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import library.common.other.SharedPrefsUtil
import library.common.util.RetryWithTime
import library.net.RxRetrofitUtils
import library.net.retrofit.RxSchedulers
import library.net.retrofit.contract.NetContract
import library.net.retrofit.exception.RxExceptionHandler
import library.net.retrofit.util.Base64Utils

/**
 * Registers itself as both the BLE event listener and the write-result listener of X7BLETools, so
 * broadcasts, link status, notifications and write acknowledgements for every operation arrive in
 * this one object.
 */
class X7OperateUtils internal constructor() :
        X7BLETools.BLEListener, X7BLETools.BLEWriteResultListener {

    companion object {
        /**
         * Built on first access; Kotlin's lazy defaults to synchronized initialization, so the
         * init block and its listener registration run once even if several threads touch instance
         * together.
         */
        val instance: X7OperateUtils by lazy {
            X7OperateUtils() }
    }

    /**
     * Reset to false by connect and set to true only when an ACK carries OP_STATUS_CONNECTED;
     * while false, notify treats any non-ACK body as the handshake to hand to connectNorth.
     */
    var connected: Boolean = false

    /**
     * Set by each operation before it starts, and by writeBLE for every non-ACK frame;
     * notifyFaildMessage and the ACK handling in notify branch on it, so a stale value sends
     * results to the wrong listener method.
     */
    var currentOp = X7WriteBLEType.CONNECT

    /**
     * Plain ArrayList with no locking, unlike operateListeners; add and remove skip duplicates and
     * absent entries.
     */
    var broadCastListeners: ArrayList<BroadCastResult> = ArrayList()

    /**
     * Guarded by synchronizing on the list itself; notify methods iterate a snapshot so callbacks
     * may add or remove listeners.
     */
    var operateListeners: ArrayList<OperateResult> = ArrayList()

    /**
     * Starts from the saved preference in init; connect overwrites it, and it is the user sent in
     * the connect, bind, open-door-key, unbind and server-unbind requests.
     */
    var userId: String = ""
    var userName: String = ""
    var userType: X7BLEDataTools.UserType = X7BLEDataTools.UserType.USER_OWNER

    /**
     * iotId decides whether unBindToOwn sends anything; X7deviceName is matched against discovered
     * devices in bindToOwnServer; X7unBind clears both together with productKey and hyProductKey.
     */
    var productKey: String = ""
    var iotId: String = ""
    var X7deviceName: String = ""
    /**
     * Taken from connect; justBindToOwnServer uses it as both iotId and device name, and
     * bindConfirmLock passes it as the device name when fetching the open-door key.
     */
    var BLEMac: String = ""
    /**
     * Stored by both bind-to-server entry points so bindConfirmLock can use it later, after the
     * asynchronous chain has moved on.
     */
    var hyProductKey: String = ""
    var platform: String = ""

    // 本地后台创建绑定记录
    lateinit var deviceBindBody: DeviceBindBody

    /**
     * Runs once for the singleton, so the two registrations below are not repeated.
     */
    init {
        X7BLETools.instance.addBLEListener(this)
        X7BLETools.instance.addBLEWriteListener(this)
        // Gives userId a value before any connect call; an empty string when the preference is
        // absent.
        userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "")
    }

    /**
     * Starts a new connection round: currentOp becomes CONNECT, so an early BLE failure is
     * reported through connectFaild; the user fields here are later sent to OperateNorth when the
     * handshake body arrives.
     */
    fun connect(
            mac: String,
            userId: String,
            userName: String,
            userType: X7BLEDataTools.UserType,
            needDisconnect: Boolean
    ) {
        currentOp = X7WriteBLEType.CONNECT
        // Cleared so the first non-ACK body from the new link is routed to connectNorth rather
        // than ACKed as ordinary data.
        connected = false
        X7BLETools.instance.connectDevice(mac, needDisconnect)
        this.userId = userId
        this.userName = userName
        this.userType = userType
        this.BLEMac = mac
    }

    /**
     * 添加操作结果回调
     * @param connectResult 回调结果
     */
    fun addOperateResultListener(connectResult: OperateResult) {
        // Duplicate registrations are ignored, so one listener receives each event once.
        synchronized(operateListeners) {
            if (operateListeners.contains(connectResult)) {
                return
            }
            operateListeners.add(connectResult)
        }
    }
    /**
     * 移除操作结果回调
     * @param connectResult 回调结果
     */
    fun rmOperateResultListener(connectResult: OperateResult) {
        synchronized(operateListeners) {
            operateListeners.remove(connectResult)
        }
    }

    /**
     * 连接结果回调
     * @param success 连接结果
     * @param result 连接成功后返回的结果信息
     * @param errorCode 连接失败的错误码
     * @param message 连接失败的错误信息
     */
    fun notifyConnectResultListener(
            success: Boolean,
            result: ConnectResBean?,
            errorCode: String,
            message: String
    ) {
        // Copies the list under the lock and calls listeners outside it, so a callback that
        // unregisters itself cannot disturb the iteration and no listener runs while the lock is
        // held.
        synchronized(operateListeners) { operateListeners.toList() }.forEach {
            if (success) {
                // success=true requires a non-null result; the one success caller here passes
                // connectDeviceBleInfo, which connectNorth stores before sending the frames that
                // lead to the connected ACK.
                it.connectSuccess(result!!, message)
            } else {
                it.connectFaild(errorCode, message)
            }
        }
    }

    /**
     * 配网
     * @param success 配网是否成功
     * @param errorCode 配网失败时的错误码
     * @param message 错误原因或者成功的提示信息
     */
    fun notifyConfigWiFiResultListener(
            success: Boolean,
            errorCode: String,
            message: String
    ) {
        // Same snapshot-then-callback pattern as the connect notifier; success calls
        // configWiFiSuccess with no arguments.
        synchronized(operateListeners) { operateListeners.toList() }.forEach {
            if (success) {
                it.configWiFiSuccess()
            } else {
                it.configWiFiFaild(errorCode, message)
            }
        }
    }

    /**
     * 执行绑定操作回调
     * @param success 绑定是否成功
     * @param errorCode 绑定失败时的错误码
     * @param message 错误原因或者成功的提示信息
     */
    fun notifyBindResultListener(
            success: Boolean,
            errorCode: String,
            message: String
    ) {
        synchronized(operateListeners) { operateListeners.toList() }.forEach {
            if (success) {
                it.bindSuccess()
            } else {
                it.bindFaild(errorCode, message)
            }
        }
    }

    /**
     * 添加广播监听器
     * @param broadCastResult 广播结果回调
     * */
    fun addBroadCastListener(broadCastResult: BroadCastResult) {
        // Duplicates are ignored; the list is touched without a lock, so registration and
        // broadcast delivery are expected on one thread.
        if (broadCastListeners.contains(broadCastResult)) {
            return
        }
        broadCastListeners.add(broadCastResult)
    }

    /**
     * 移除广播监听器
     * */
    fun rmBroadCastListener(broadCastResult: BroadCastResult) {
        broadCastListeners.remove(broadCastResult)
    }

    /**
     * 广播结果回调
     * @param data 广播数据
     * @param mac 蓝牙mac
     * @param name 蓝牙名称
     */
    fun notifyBroadCastListener(data: ByteArray, mac: String, name: String) {
        broadCastListeners.forEach {
            it.broadCastResult(data, mac, name)
        }
    }

    /**
     * 配置wifi
     * @param ssid ssid
     * @param pwd 密码
     */
    fun configWiFi(ssid: String, pwd: String) {
        // Set before the coroutine starts so a failure anywhere in Wi‑Fi setup, including the
        // bound-device check, goes to configWiFiFaild and triggers unBindToOwn.
        currentOp = X7WriteBLEType.CONFIG_WIFI
        GlobalScope.launch(Dispatchers.IO) {
            connectDeviceBleInfo?.let {
                // A lock already reported as bound at connect time is refused with -408 before any
                // network call; with no connectDeviceBleInfo the whole method does nothing.
                if (it.bind) {
                    notifyFaildMessage("-408", "该设备已被绑定")
                    return@launch
                }
                // Collected by ConfigWiFiCollector; the device's ACK after CONFIG_WIFI then makes
                // notify call getalikey.
                OperateNorth.instance
                        .wifiConfig(it.sessionId!!, ssid, pwd, "BLE")
                        .catch {
                            // Any upstream error becomes -101, and since currentOp is CONFIG_WIFI
                            // the failure goes to configWiFiFaild.
                            this@X7OperateUtils.notifyFaildMessage("-101", "配网超时")
                        }
                        .collect(ConfigWiFiCollector(this@X7OperateUtils))
            }
        }
    }

    /**
     * ble连接成功后，进行北向连接
     * @param request 请求参数
     */
    fun connectNorth(request: String) {
        // Called from notify with the Base64 handshake body; results reach the device through
        // sendResponse, and the final connected state arrives later as an ACK, not from this flow.
        currentOp = X7WriteBLEType.CONNECT
        GlobalScope.launch(Dispatchers.IO) {
            OperateNorth.instance
                    .connect(userId, request, userName, userType)
                    .catch {
                        this@X7OperateUtils.notifyConnectResultListener(
                                false,
                                null,
                                "-100",
                                "northconnect error"
                        )
                    }
                    .collect {
                        // A response without sessionId is dropped: nothing is stored, nothing is
                        // sent and no listener is told.
                        if (it.sessionId != null) {
                            // Stored before sending because later steps (Wi‑Fi, bind, alikey) read
                            // sessionId and lock data from it and the ACK handler reports it as
                            // the connect result.
                            connectDeviceBleInfo = it
                            sendResponse(it.response, X7WriteBLEType.CONNECT)
                        }
                    }
        }
    }

    /**
     * 绑定设备调用
     */
    fun X7bind() {
        // Started by bindtoOurServer after the server record is created; the device's answer
        // arrives as a data packet, and notify, seeing currentOp BIND, passes it to
        // bindConfirmLock.
        currentOp = X7WriteBLEType.BIND
        GlobalScope.launch(Dispatchers.IO) {
            // Without a stored connection session nothing happens and no listener is told.
            connectDeviceBleInfo?.let {
                OperateNorth.instance
                        .bindLock(it.sessionId!!, userId, userName)
                        .catch {
                            // Reported straight to connectFaild with code "100", bypassing
                            // notifyFaildMessage, so no server unbind follows this failure.
                            this@X7OperateUtils.notifyConnectResultListener(
                                    false,
                                    null,
                                    "100",
                                    "X7Bind error"
                            )
                        }
                        .collect { value ->
                            // 成功，更新必要参数
                            sendResponse(value.response, X7WriteBLEType.BIND)
                        }
            }
        }
    }
    /**
     * 确认绑定接口调用
     * @param request 请求内容
     */
    fun bindConfirmLock(request: String) {
        // Receives the device's bind reply as Base64; a "0" result code leads to fetching the
        // open-door key, and only that fetch's success reports bindSuccess.
        currentOp = X7WriteBLEType.BIND_CONFIRM
        GlobalScope.launch(Dispatchers.IO) {
            connectDeviceBleInfo?.let { bean ->
                OperateNorth.instance
                        .bindconfirmLock(
                                bean.sessionId!!,
                                request
                        )
                        .catch {
                            this@X7OperateUtils.notifyConnectResultListener(
                                    false,
                                    null,
                                    "200",
                                    "bindconfirm error"
                            )
                        }
                        .collect {
                            // 成功，更新必要参数
                            if ("0" == it.R.C) {
                                // Kept as the last successful confirmation for code outside this
                                // method; nothing here reads it.
                                confirmBleInfo = it
                                // Uses the hyProductKey stored by the bind-to-server step and the
                                // BLE MAC from connect as the device name.
                                getOpenDoorKey(
                                        this@X7OperateUtils.userId,
                                        hyProductKey,
                                        BLEMac,
                                        object :
                                                CommonCallBack<String> {
                                            override fun faild(
                                                    code: Int,
                                                    message: String
                                            ) {
                                                // A key-fetch failure goes to connectFaild with the
                                                // numeric code as text (for example -1 becomes
                                                // "-1"), not to bindFaild, and no server unbind is
                                                // triggered.
                                                this@X7OperateUtils.notifyConnectResultListener(
                                                        false,
                                                        null,
                                                        code.toString(),
                                                        message
                                                )
                                            }

                                            override fun success(data: String?) {
                                                // Binding counts as complete only here, after both
                                                // confirmation and the key fetch succeeded.
                                                this@X7OperateUtils.notifyBindResultListener(
                                                        true,
                                                        "",
                                                        ""
                                                )
                                            }
                                        }
                                )
                            } else {
                                // Routed through notifyFaildMessage with currentOp BIND_CONFIRM,
                                // so the listener gets bindFaild and the server record is removed;
                                // a null code is sent as "".
                                this@X7OperateUtils.notifyFaildMessage(
                                        it.R.C ?: "",
                                        "bindconfirm error"
                                )
                            }
                        }
            }
        }
    }
    /**
     * 获取ali key接口调用
     */
    fun getalikey() {
        // Triggered by notify when an ACK with status "00" arrives while currentOp is CONFIG_WIFI;
        // AliKeyCollector handles the result, and the next such ACK, now under CONFIG_ALIKEY,
        // reports Wi‑Fi success.
        currentOp = X7WriteBLEType.CONFIG_ALIKEY
        GlobalScope.launch(Dispatchers.IO) {
            connectDeviceBleInfo?.let {
                OperateNorth.instance
                        .getaliKey(
                                it.sessionId!!
                        )
                        .catch {
                            this@X7OperateUtils.notifyFaildMessage(
                                    "100",
                                    "getalikey error"
                            )
                        }
                        .collect(AliKeyCollector(this@X7OperateUtils))
            }
        }
    }
    /**
     * 获取开锁key
     * @param userId 用户id
     * @param productKey 后台产品key
     * @param deviceName 设备mac
     */
    fun getOpenDoorKey(
            userId: String,
            productKey: String,
            deviceName: String,
            callback: CommonCallBack<String>
    ) {
        // Leaves currentOp untouched, so it can run inside another operation; results go only to
        // the given callback.
        GlobalScope.launch(Dispatchers.IO) {
            OperateNorth.instance
                    .getOpenDoorKey(userId, productKey, deviceName)
                    .catch {
                        callback.faild(-1, "get openlockkey error")
                    }
                    .collect {
                        // Passes only the first element of the response list as the key.
                        callback.success(it.response[0])
                    }
        }
    }

    /**
     * ble连接成功，开始本地绑定:(无需本地绑定)
     * @param hyProductKey 后台产品key
     * @param productKey 产品key
     * @param platform 平台
     */
    fun justBindToOwnServer(
            hyProductKey: String,
            productKey: String,
            platform: String
    ) {
        // Stores both values for bindConfirmLock, then creates the server record immediately with
        // owned "1" and the BLE MAC as iotId and name, skipping local discovery.
        this.hyProductKey = hyProductKey
        this.platform = platform
        // 本地后台创建绑定记录
        bindtoOurServer(
                this@X7OperateUtils.BLEMac,
                hyProductKey,
                productKey,
                platform,
                "1",
                this@X7OperateUtils.BLEMac,
                GsonUtils.toJson(
                        X7BindPrivateData(
                                this@X7OperateUtils.BLEMac,
                                connectDeviceBleInfo?.lockId
                                ?: "",
                                connectDeviceBleInfo?.lockUserId
                                ?: ""
                        )
                )
        )
    }
    /**
     * ble连接成功，开始本地绑定:(需要本地绑定/阿里绑定)
     * @param hyProductKey 后台产品key
     * @param productKey 产品key
     * @param platform 平台
     */
    fun bindToOwnServer(
            hyProductKey: String,
            productKey: String,
            platform: String
    ) {
        // Looks for the lock on the local network for up to 60 seconds; when the device named
        // X7deviceName appears it is bound through the IoT API, then recorded on the server with
        // owned "0", which in turn starts X7bind.
        this.hyProductKey = hyProductKey
        this.platform = platform
        // 阿里绑定, 开始发现本地设备
        var discoveryTypes: EnumSet<DiscoveryType> =
                EnumSet.allOf(DiscoveryType::class.java)
        // One-shot 60 000 ms timeout; because currentOp is LOCAL_FIND by the time it fires,
        // timeOutTask stops discovery and reports -409 to configWiFiFaild.
        timerStart(60, false)
        currentOp = X7WriteBLEType.LOCAL_FIND
        LocalDeviceMgr.getInstance()
                .startDiscovery(
                        BaseApplication.getApplication(),
                        discoveryTypes,
                        null,
                        object :
                                IDeviceDiscoveryListener {
                            override fun onDeviceFound(
                                    discoveryType: DiscoveryType?,
                                    list: MutableList<DeviceInfo>
                            ) {
                                // Only an exact deviceName match is bound; other found devices are
                                // ignored and discovery keeps running.
                                for (info in list) {
                                    // 开始阿里绑定
                                    if (info.deviceName ==
                                            this@X7OperateUtils.X7deviceName
                                    ) {
                                        // Timer stopped first so the 60-second timeout cannot
                                        // report a failure while the bind request is in flight.
                                        timerPause()
                                        LocalDeviceMgr.getInstance().stopDiscovery()
                                        val params: MutableMap<String, Any> =
                                                HashMap()
                                        // The request carries the configured productKey with the
                                        // discovered device's name and token.
                                        params["productKey"] = productKey
                                        params["deviceName"] = info.deviceName
                                        params["token"] = info.token
                                        val request: IoTRequest = IoTRequestBuilder()
                                                .setPath(
                                                        "/awss/enrollee/user/bind"
                                                )
                                                .setApiVersion("1.0.2")
                                                .setAuthType("iotAuth")
                                                .setParams(
                                                        params
                                                )
                                                .build()
                                        // Callbacks come from the IoT client, off the coroutine
                                        // and timer threads used elsewhere here.
                                        IoTAPIClientFactory()
                                                .client
                                                .send(
                                                        request,
                                                        object :
                                                                IoTCallback {
                                                            override fun onFailure(
                                                                    ioTRequest: IoTRequest?,
                                                                    e: Exception?
                                                            ) {
                                                                LogUtils.e(
                                                                        "failed to post data. " + e?.message
                                                                )
                                                                // currentOp is normally still LOCAL_FIND, so this
                                                                // reaches configWiFiFaild and also calls
                                                                // unBindToOwn.
                                                                this@X7OperateUtils.notifyFaildMessage(
                                                                        "-401",
                                                                        "阿里绑定失败"
                                                                )
                                                            }

                                                            override fun onResponse(
                                                                    request: IoTRequest,
                                                                    response: IoTResponse
                                                            ) {
                                                                // Only HTTP-style code 200 counts as bound; any
                                                                // other code takes the same -401 path as a transport
                                                                // failure.
                                                                if (response.code == 200) {
                                                                    LogUtils.i(
                                                                            "post data success:" +
                                                                                    response.data
                                                                    )
                                                                    // 本地后台创建绑定记录
                                                                    bindtoOurServer(
                                                                            info.iotId,
                                                                            hyProductKey,
                                                                            productKey,
                                                                            platform,
                                                                            "0",
                                                                            info.deviceName,
                                                                            GsonUtils.toJson(
                                                                                    X7BindPrivateData(
                                                                                            info.deviceName,
                                                                                            connectDeviceBleInfo
                                                                                                    ?.lockId
                                                                                                    ?: "",
                                                                                            connectDeviceBleInfo
                                                                                                    ?.lockUserId
                                                                                                    ?: ""
                                                                                    )
                                                                            )
                                                                    )
                                                                } else {
                                                                    LogUtils.e(
                                                                            "post data error. $response"
                                                                    )
                                                                    this@X7OperateUtils.notifyFaildMessage(
                                                                            "-401",
                                                                            "阿里绑定失败"
                                                                    )
                                                                }
                                                            }
                                                        }
                                                )
                                    }
                                }
                            }
                        }
                )
    }
    /**
     * 在本地后台解绑当前设备
     */
    fun unBindToOwn() {
        // Does nothing when iotId is empty; otherwise removes the server record for iotId, with
        // the owned flag fixed at "1".
        if (!TextUtils.isEmpty(iotId)) {
            // 解绑操作
            val deviceUnBindBody =
                    DeviceUnBindBody(
                            userId,
                            iotId,
                            "1",
                            platform
                    )
            // Retried through RetryWithTime; a final error is only logged, so callers of
            // unBindToOwn never learn of it.
            RxRetrofitUtils.getInstance()
                    .baseUrl(NetContract.getBGBaseUrl())
                    .create<ApiUtls>(
                            ApiUtls::class.java
                    )
                    .sysDeviceUnBind(deviceUnBindBody)
                    .retryWhen(RetryWithTime())
                    .compose(RxSchedulers.response_data())
                    .compose(RxSchedulers.io_main())
                    .subscribe(object : ImplRxObserver<Any?>() {
                        override fun doError(e: Throwable) {
                            LogPlus.i("unBindDevice error: " + e.message)
                        }
                    })
        }
    }
    /**
     * 本地后台创建绑定记录
     * @param iotId 设备iotId
     * @param hyProductKey 后台产品key
     * @param productKey 产品key
     * @param platform 平台
     * @param owned
     * @param deviceName 设备名称
     * @param privateData 私有数据
     */
    fun bindtoOurServer(
            iotId: String,
            hyProductKey: String,
            productKey: String,
            platform: String,
            owned: String,
            deviceName: String,
            privateData: String
    ) {
        // Also kept in the deviceBindBody field, replacing any earlier body; privateData is set
        // separately because the constructor does not take it.
        deviceBindBody =
                DeviceBindBody(
                        iotId,
                        hyProductKey,
                        productKey,
                        platform,
                        owned,
                        deviceName,
                )
        deviceBindBody.privateData = privateData
        // Retried by RetryWithTime before doError runs; success moves straight on to the lock
        // bind.
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls::class.java)
                .sysDeviceBind(deviceBindBody)
                .retryWhen(RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(object : ImplRxObserver<DeviceBindInfo>() {
                    // Server record exists, so the physical lock bind starts; X7bind does nothing
                    // if connectDeviceBleInfo is null.
                    override fun onNext(t: DeviceBindInfo) {
                        super.onNext(t)
                        LogPlus.i("bindDevice success: ")
                        // 开始绑定物理门锁
                        this@X7OperateUtils.X7bind()
                    }

                    override fun doError(e: Throwable) {
                        // The error is reported through notifyFaildMessage, so the listener and
                        // any unbind depend on currentOp at this moment: LOCAL_FIND after
                        // discovery, otherwise whatever the last operation set.
                        val error = RxExceptionHandler.handleException(e)!!
                        LogPlus.i(
                                "bindDevice getCode : " +
                                        error.code +
                                        " getMessage : " +
                                        error.message
                        )
                        // 失败，提示且解绑后台当前设备
                        this@X7OperateUtils.notifyFaildMessage(
                                error.code.toString(),
                                error.message!!
                        )
                    }
                })
    }
    /**
     * 唤醒蓝牙设备
     * @param iotId 设备iotId
     * @param platform
     */
    fun X7WeakUp(
            iotId: String,
            platform: String,
            weakUpResult: WeakUpResult?
    ) {
        // Asks the server to invoke the "WakeUp" service on iotId; success and failure both fall
        // through to checkWeakUp, so the caller's answer comes only from the property read.
        val requestBean = X7InvokeParamsBean.RequestBean(platform)
        val paramsBean = X7InvokeParamsBean.ParamsBean(iotId, "WakeUp")
        val paramFunction =
                X7InvokeParamsBean(requestBean, paramsBean)
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls::class.java)
                .invokeDeviceService(paramFunction)
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_io())
                .subscribe(object : ImplRxObserver<InvokeDeviceServiceInfo>() {
                    // The service result is ignored; only the following property read decides
                    // weakUp(true) or weakUp(false).
                    override fun onNext(statusInfo: InvokeDeviceServiceInfo) {
                        super.onNext(statusInfo)
                        LogPlus.i("trigger weakup success")
                        this@X7OperateUtils.checkWeakUp(iotId, platform, weakUpResult)
                    }

                    // An invoke failure is logged but still followed by the property check.
                    override fun doError(e: Throwable) {
                        LogPlus.i("handler = X7WeakUp  = " + e.message)
                        this@X7OperateUtils.checkWeakUp(iotId, platform, weakUpResult)
                    }
                })
    }

    /**
     * A successful property read counts as awake whatever the properties hold; any error reports
     * false, and a null callback is skipped.
     */
    fun checkWeakUp(
            iotId: String,
            platform: String,
            weakUpResult: WeakUpResult?
    ) {
        val requestBean = GetDevicePropertiesBody.RequestBean(platform)
        val paramsBean = GetDevicePropertiesBody.ParamsBean(iotId)
        val paramFunction =
                GetDevicePropertiesBody(requestBean, paramsBean)
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls::class.java)
                .getDeviceProperties(paramFunction)
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(object : ImplRxObserver<Any?>() {
                    override fun onNext(t: Any?) {
                        super.onNext(t)
                        weakUpResult?.weakUp(true)
                    }

                    override fun doError(e: Throwable) {
                        weakUpResult?.weakUp(false)
                    }
                })
    }

    /**
     * 蓝牙解绑设备
     * @param lockId 门锁id
     * @param x7Unbind 解绑结果回调
     */
    fun X7unBind(lockId: String, x7Unbind: X7Unbind?) {
        // Unbinds through OperateNorth without changing currentOp, so its outcome goes only to
        // x7Unbind, never to OperateResult listeners.
        GlobalScope.launch(Dispatchers.IO) {
            OperateNorth.instance
                    .unbindLock(lockId, userId)
                    .catch {
                        // Upstream errors report failure with the throwable message, or "" when it
                        // has none.
                        x7Unbind?.unbind(false, it.message ?: "")
                    }
                    .collect {
                        // 成功，更新必要参数
                        if ("0" == it.R.C) {
                            // On a "0" result the stored device identity is cleared, which also
                            // makes unBindToOwn a no-op until iotId is set again.
                            this@X7OperateUtils.iotId = ""
                            this@X7OperateUtils.hyProductKey = ""
                            this@X7OperateUtils.productKey = ""
                            this@X7OperateUtils.X7deviceName = ""
                            x7Unbind?.unbind(true, "")
                        } else {
                            // A non-"0" result is a failure carrying the response's X text.
                            x7Unbind?.unbind(false, it.X ?: "")
                        }
                    }
        }
    }

    /**
     * Receives one boolean per X7WeakUp or checkWeakUp call.
     */
    interface WeakUpResult {

        fun weakUp(weaked: Boolean)
    }

    /**
     * 大数据包多包发送
     */
    var writeDataList =
            Collections.synchronizedList(ArrayList<ByteArray>())

    /**
     * Base64 responses waiting to be framed and written; CopyOnWriteArrayList lets sendResponse
     * iterate this list while adding to it when notify passes the list back in.
     */
    var responseDataList: CopyOnWriteArrayList<String> =
            CopyOnWriteArrayList()

    /**
     * Set true by every ACK from the device; sendResponse sends the next queued response only
     * while it is true.
     */
    var canResponseNext = true

    /**
     * true only while a timer is armed; timerPause clears it so a task that fires after
     * cancellation reports nothing.
     */
    var isWriteTimeOut = false
    var confirmBleInfo: BindLockConfirmResBean? = null
    /**
     * Session from the last successful OperateNorth connect; Wi‑Fi config, bind, confirm and
     * alikey steps all stop silently while it is null.
     */
    var connectDeviceBleInfo: ConnectResBean? = null

    var needAdd = false

    /**
     * 搜索到蓝牙广播设备
     * @param data 广播数据
     * @param mac 蓝牙mac
     * @param name 蓝牙名称
     *
     */
    override fun broadcast(data: ByteArray, mac: String, name: String) {
        notifyBroadCastListener(data, mac, name)
    }

    /**
     * 当前连接蓝牙状态
     * @param data 蓝牙连接状态
     * @param mac 蓝牙连接mac
     */
    override fun blestatus(data: String, mac: String) {
        // Link loss or any setup failure is reported through notifyFaildMessage under the current
        // operation and stops the timeout timer; other status values are ignored.
        when (data) {
            X7BLEDataTools.connectStatus.disconnected -> {
                notifyFaildMessage(data, "蓝牙连接已断开")
                timerPause()
            }
            X7BLEDataTools.connectStatus.connectedFaild,
            X7BLEDataTools.connectStatus.setMTUFaild,
            X7BLEDataTools.connectStatus.setNotifyFaild -> {
                notifyFaildMessage(data, "蓝牙连接失败")
                timerPause()
            }
            else -> {}
        }
    }

    /**
     * 当前写入蓝牙数据结果
     * @param code 执行结果，等于200即成功
     */
    override fun writeDataResult(code: Int, message: String) {
        // A non-200 write drops every queued frame and stops the timer, so the failed operation
        // ends; on 200 the next queued frame is written.
        if (code != 200) {
            notifyFaildMessage("$code", message)
            writeDataList.clear()
            canWriteNext = true
            timerPause()
        } else {
            canWriteNext = true
            if (writeDataList.size > 0) {
                writeBLEDataCache()
            }
        }
    }
    /**
     * 当前执行失败
     */
    fun notifyFaildMessage(code: String, message: String) {
        // Routes by currentOp: CONNECT reports connectFaild; LOCAL_FIND, CONFIG_WIFI and
        // CONFIG_ALIKEY report configWiFiFaild; BIND and BIND_CONFIRM report bindFaild. Any other
        // value, such as NORMAL, reaches no listener.
        LogUtils.e(
                "operate faild " + currentOp + " code:" + code + "  message:" + message
        )
        when (this@X7OperateUtils.currentOp) {
            X7WriteBLEType.CONNECT -> {
                notifyConnectResultListener(false, null, code, message)
            }
            X7WriteBLEType.LOCAL_FIND,
            X7WriteBLEType.CONFIG_WIFI,
            X7WriteBLEType.CONFIG_ALIKEY -> {
                notifyConfigWiFiResultListener(false, code, message)
                // After a failed Wi‑Fi or bind stage the server record for iotId is removed, when
                // iotId is set.
                unBindToOwn()
            }
            X7WriteBLEType.BIND,
            X7WriteBLEType.BIND_CONFIRM -> {
                notifyBindResultListener(false, code, message)
                unBindToOwn()
            }
            else -> {}
        }
    }

    /**
     * 发送蓝牙数据
     * @param byteArray 蓝牙发送命令
     */
    fun writeBLE(byteArray: ByteArray, operaType: X7WriteBLEType, needTime: Boolean = true) {
        // Queues one frame and tries to send it; frames leave strictly in order, since
        // writeBLEDataCache sends only when the previous write has been confirmed.
        LogUtils.i("write data:" + byteArray.toHexString())
        // ACK frames keep the operation in progress, so an ACK sent mid-bind leaves currentOp at
        // BIND.
        if (operaType != X7WriteBLEType.ACK) {
            currentOp = operaType
        }
        // Each timed frame restarts a 10 000 ms timer, so the timeout measures from the last frame
        // written, not from the start of the operation.
        if (needTime) {
            // 发送ACK时，无需增加超时定时器
            timerStart(10)
        }
        writeDataList.add(byteArray)
        writeBLEDataCache()
    }

    var timeOutTimer: Timer? = null

    /**
     * Always cancels any running timer first, so only one timeout is armed; with period false the
     * task runs once after time_s seconds, for example 10 gives 10 000 ms.
     */
    fun timerStart(time_s: Int, period: Boolean = false) {
        timerPause()
        if (timeOutTimer == null) {
            LogUtils.i("start timer")
            // Set after timerPause, which clears it, so the new timer is the one allowed to
            // report.
            isWriteTimeOut = true
            timeOutTimer = Timer()
            // Periodic mode first runs after 3000 ms, then every time_s seconds; for time_s 5 that
            // is 3000, 8000, 13000 ms and so on.
            if (period) {
                timeOutTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        timeOutTask(period)
                    }
                }, 3000L, time_s * 1000L)
            } else {
                timeOutTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        timeOutTask(period)
                    }
                }, time_s * 1000L)
            }
        }
    }

    /**
     * Cancelling and nulling lets the next timerStart create a fresh Timer, since a cancelled
     * Timer cannot schedule again.
     */
    fun timerPause() {
        timeOutTimer?.let {
            it.cancel()
            timeOutTimer = null
        }
        timePauseTask()
    }

    /**
     * Runs on the Timer's own thread, so listeners called from here are not on the caller's
     * thread; it reports only for one-shot timers that were still armed.
     */
    fun timeOutTask(period: Boolean) {
        if (!period && isWriteTimeOut) {
            // Local discovery gets its own message and discovery is stopped; any other operation
            // is reported as a write timeout, both as -409.
            if (currentOp == X7WriteBLEType.LOCAL_FIND) {
                LocalDeviceMgr.getInstance().stopDiscovery()
                notifyFaildMessage("-409", "暂未发现本地设备")
                return
            }
            notifyFaildMessage("-409", "蓝牙数据发送超时")
        }
    }

    fun timePauseTask() {
        isWriteTimeOut = false
        LogUtils.i("time pause task")
    }

    /**
     * After this, failures reach no listener, because notifyFaildMessage ignores NORMAL.
     */
    fun resetCurrentOpFlag() {
        currentOp = X7WriteBLEType.NORMAL
    }

    /**
     * Volatile because it is read and written from BLE callbacks, coroutines and timer threads.
     */
    @Volatile
    var canWriteNext = true

    /**
     * Sends at most one frame per call: the flag is tested and cleared under the list lock, and
     * only writeDataResult sets it true again to release the next frame.
     */
    fun writeBLEDataCache() {
        synchronized(writeDataList) {
            if (canWriteNext) {
                canWriteNext = false
                LogUtils.i("writedata size:" + writeDataList.size)
                if (writeDataList.size > 0) {
                    LogUtils.i("actual write:" + writeDataList[0].toHexString())
                    // Writes the head before removing it, so the queue order is the send order.
                    X7BLETools.instance.writeBLEData(writeDataList[0])
                    writeDataList.removeAt(0)
                } else {
                    canWriteNext = true
                }
            }
        }
    }
    /**
     * 蓝牙数据结果返回
     * @param dataNotify 返回数据
     * @param mac 蓝牙mac
     */
    override fun notify(dataNotify: ByteArray, mac: String) {
        LogUtils.i("notify data:" + dataNotify.toHexString())
        // 暂停定时器
        timerPause()
        // Any notification stops the timeout, since the device has answered; checkNotifyData hands
        // back body data through realBodyData.
        X7BLETools.instance.checkNotifyData(dataNotify, object : X7BLETools.RealX7NotifyData {
            override fun realBodyData(data: ByteArray) {
                LogUtils.i(
                        "body data:" + data.toHexString() + " currentOp:" + currentOp.toString() +
                                "  head:" + data.toHexString().substring(0, 2)
                )
                // 判断返回数据是否为ACK包
                if (data.toHexString().substring(0, 2)
                                .equals(X7BLEDataTools.instance.ackHead, true)
                ) {
                    // The first two hex characters of the body, compared ignoring case with
                    // ackHead, decide between an ACK and a data packet.
                    canResponseNext = true
                    // A non-"00" opcode is a device-side failure, reported under the current
                    // operation with the opcode as the code.
                    if (X7BLEDataTools.instance.getDeviceACKOPCode(data) != "00") {
                        notifyFaildMessage(
                                X7BLEDataTools.instance
                                        .getDeviceACKOPCode(data),
                                X7BLEDataTools.instance.getACKCodeMessage(data)
                        )
                    } else {
                        // 首先判断是否发多包未完成
                        if (responseDataList.size > 0) {
                            // 继续发送
                            sendResponse(responseDataList, currentOp)
                            // A pending multi-part response sends its next item and skips the
                            // status checks below until the queue is empty.
                            return
                        }
                        // Only OP_STATUS_CONNECTED marks the link connected and reports
                        // connectSuccess; other non-"00" statuses are ignored.
                        if (X7BLEDataTools.instance.getDeviceACKStatus(data) != "00") {
                            if (X7BLEDataTools.instance.getDeviceACKStatus(data) ==
                                    X7BLEDataTools.ackStatus.OP_STATUS_CONNECTED
                            ) {
                                connected = true
                                notifyConnectResultListener(
                                        true,
                                        connectDeviceBleInfo,
                                        "",
                                        X7BLEDataTools.instance.getACKStatusMessage(data)
                                )
                            }
                        } else {
                            // A "00" status moves Wi‑Fi setup on: after CONFIG_WIFI the alikey is
                            // fetched, after CONFIG_ALIKEY Wi‑Fi success is reported; other
                            // operations do nothing here.
                            when (currentOp) {
                                X7WriteBLEType.CONFIG_WIFI -> {
                                    // 获取alikey
                                    getalikey()
                                }
                                X7WriteBLEType.CONFIG_ALIKEY -> {
                                    // 配网成功，提示添加设备
                                    this@X7OperateUtils.notifyConfigWiFiResultListener(
                                            true,
                                            "",
                                            ""
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                } else {
                    // Before the connected ACK, the body is re-encoded to Base64 through
                    // toHexString and hexToByteArray and sent to the server as the connect
                    // request.
                    if (!connected) {
                        // 首次尝试ble head连接,北向连接
                        connectNorth(
                                Base64Utils.encodeToString(
                                        data.toHexString().hexToByteArray()
                                )
                        )
                        // The handshake body is not ACKed over BLE; the device's next input is the
                        // server response written by sendResponse.
                        return
                    }
                    // 为数据包
                    X7BLEDataTools.instance
                            .getACKData(
                                    data,
                                    object : X7BLEDataTools.FrameDataCallBack {
                                        // Each ACK frame built for this data packet is queued
                                        // without a timer and without changing currentOp.
                                        override fun frameData(
                                                byteArray: ByteArray
                                        ) {
                                            writeBLE(
                                                    byteArray,
                                                    X7WriteBLEType.ACK,
                                                    false
                                            )
                                        }
                                    }
                            )
                    // During BIND the device's data packet is the bind reply, forwarded
                    // Base64-encoded for confirmation; in other operations data packets are only
                    // ACKed.
                    when (this@X7OperateUtils.currentOp) {
                        X7WriteBLEType.BIND -> {
                            LogUtils.i("bind success need bind confirm")
                            bindConfirmLock(
                                    Base64Utils.encodeToString(
                                            data.toHexString().hexToByteArray()
                                    )
                            )
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    /**
     * Queues each new Base64 item, then, if allowed, frames and writes only the first one; later
     * items wait for the device's ACK, when notify calls this again with the queue itself. A null
     * list does nothing.
     */
    fun sendResponse(response: List<String>?, operaType: X7WriteBLEType) {
        response?.let {
            it.forEach { item ->
                LogUtils.i("send ble data:" + item + " operatype：" + operaType)
                LogUtils.i(
                        "send data hex:" +
                                Base64Utils.decodeToBytes(item).toHexString()
                )
                // The contains check keeps items from being queued twice, which matters when
                // notify passes responseDataList itself back in.
                if (!responseDataList.contains(item))
                    responseDataList.add(item)
            }
            if (canResponseNext) {
                if (responseDataList.size > 0) {
                    // Holds the write-queue lock while all frames of one item are queued, so they
                    // stay together; the nested locks taken by writeBLE are reentrant.
                    synchronized(writeDataList) {
                        LogUtils.i("actual response send:" + responseDataList[0])
                        X7BLEDataTools.instance.getFramesData(
                                Base64Utils.decodeToBytes(responseDataList[0]),
                                object : X7BLEDataTools.FrameDataCallBack {
                                    override fun frameData(byteArray: ByteArray) {
                                        writeBLE(byteArray, operaType)
                                    }
                                }
                        )
                    }
                    // The item is removed after framing; with ["A","B"] queued, A goes now and B
                    // after the next ACK with opcode "00".
                    responseDataList.removeAt(0)
                } else {
                    canResponseNext = true
                }
            }
        }
    }

    /**
     * Each callback runs on whichever thread reported the result: a coroutine IO thread, the timer
     * thread or a BLE or network callback thread.
     */
    interface OperateResult {
        /**
         * ble连接成功
         * @param result 连接成功后返回的结果信息
         * @param message 提示信息
         */
        fun connectSuccess(result: ConnectResBean, message: String)

        /**
         * ble连接失败
         * @param code 错误码
         * @param message 错误原因
         */
        fun connectFaild(code: String, message: String)

        /**
         * ble配网成功
         */
        fun configWiFiSuccess()

        /**
         * ble配网失败
         * @param code 错误码
         * @param message 错误原因
         */
        fun configWiFiFaild(code: String, message: String)

        /**
         * 绑定操作成功
         */
        fun bindSuccess()

        /**
         * 绑定失败
         * @param code 错误码
         * @param message 错误原因
         */
        fun bindFaild(code: String, message: String)
    }

    /**
     * Called for every broadcast X7BLETools reports, unfiltered.
     */
    interface BroadCastResult {
        /**
         * 发现的新设备
         * @param data 广播结果
         * @param mac 设备mac
         * @param name 设备名称
         */
        fun broadCastResult(data: ByteArray, mac: String, name: String)
    }

    /**
     * Receives the outcome of X7unBind; message is "" on success.
     */
    interface X7Unbind {
        /**
         * 蓝牙解绑设备
         */
        fun unbind(success: Boolean, message: String)
    }
}
