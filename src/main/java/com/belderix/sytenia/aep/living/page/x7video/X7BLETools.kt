/*
 * Manages one BLE link through FastBle's BleManager and fans every result out to three listener
 * lists: status, notify and broadcast events; write results; and scan results. Scanning applies an
 * optional name filter and pulls a manufacturer-data block out of each advertisement. Connecting
 * runs as a fixed chain: connectDevice, then setMTU, then setNotify. Only a successful notify
 * setup stores bleDeviceSource, and writeBLEData does nothing while that field is null.
 * checkNotifyData is separate from this chain: callers feed it raw notify packets, and it joins
 * their payloads until a frame marked as last arrives.
 */
package com.belderix.sytenia.aep.living.page.x7video

import android.bluetooth.BluetoothGatt
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.lorlara.lib.utils.GsonUtil
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class X7BLETools private constructor() {

    /**
     * The device that completed notify setup. It is set only in onNotifySuccess and cleared by
     * OperateBLE when disconnecting; writeBLEData and destroy act on it only when it is non-null.
     */
    var bleDeviceSource: BleDevice? = null
    /**
     * Topic path strings kept as plain constants; nothing in this class reads them.
     */
    object topics {
        val bluetoothStatus = "/app/push/bluetooth/status"
        val bluetoothData = "/app/push/bluetooth/data"
        val bluetoothBroadCast = "/app/push/bluetooth/broadcast"
    }


    /**
     * Codes passed to BLEScanListener: 202 when a scan finishes and -1 when a scan fails to start,
     * while a started or already-running scan is reported with a literal 200.
     */
    object scanStatus{
        val stopScan = 202
        val scanFaild = -1
    }

    //监听蓝牙广播、通知、连接状态
    interface BLEListener {
        fun broadcast(data: ByteArray, mac: String, name: String)
        fun notify(dataNotify: ByteArray, mac: String)
        fun blestatus(data: String, mac: String)
    }

    /**
     * Each listener receives broadcast, notify and connection-status events; the add methods below
     * reject a listener already in its list, judged by equals.
     */
    var BLEListenerList: ArrayList<X7BLETools.BLEListener> = arrayListOf()

    fun addBLEListener(notifyListener: BLEListener) {
        if (BLEListenerList.contains(notifyListener)) {
            return
        }
        BLEListenerList.add(notifyListener)
    }

    //监听蓝牙写入结果
    interface BLEWriteResultListener {
        fun writeDataResult(code: Int, message: String)
    }

    var BLEWriteResultList: ArrayList<BLEWriteResultListener> = arrayListOf()

    fun addBLEWriteListener(notifyListener: BLEWriteResultListener) {
        if (BLEWriteResultList.contains(notifyListener)) {
            return
        }
        BLEWriteResultList.add(notifyListener)
    }

    //监听扫描结果
    interface BLEScanListener {
        fun scanResult(code: Int, message: String)
    }

    var BLEScanList: ArrayList<BLEScanListener> = arrayListOf()

    fun addBLEScanListener(listener: BLEScanListener) {
        if (BLEScanList.contains(listener)) {
            return
        }
        BLEScanList.add(listener)
    }
    fun removeBLEScanListener(listener: BLEScanListener)
    {
        BLEScanList.remove(listener)
    }
    fun removeBLEWriteListener(notifyListener: BLEWriteResultListener) {
        BLEWriteResultList.remove(notifyListener)
    }
    fun removeBLEListener(notifyListener: BLEListener) {
        BLEListenerList.remove(notifyListener)
    }



    //通知业务层 蓝牙通知数据
    fun notifyNotifyData(data: ByteArray, mac: String) {
        for (index in BLEListenerList) {
            index.notify(data, mac)
        }
    }

    //通知业务层 蓝牙状态数据
    fun notifybleStatusData(data: String, mac: String) {
        for (index in BLEListenerList) {
            index.blestatus(data, mac)
        }
    }

    //通知业务层 蓝牙广播数据
    fun notifybleBroadCastData(data: ByteArray, mac: String, name: String) {
        for (index in BLEListenerList) {
            index.broadcast(data, mac, name)
        }
    }
    //通知业务层 蓝牙写入结果
    fun notifyWriteData(code: Int, message: String) {
        for (index in BLEWriteResultList) {
            index.writeDataResult(code, message)
        }
    }
    //通知业务层 蓝牙扫描
    fun notifyScanData(code: Int, message: String) {
        for (index in BLEScanList) {
            index.scanResult(code, message)
        }
    }
    /**
     * The split-write size starts at finalMTUMaxByteSize; setWriteLength later raises it by 3.
     */
    init {
        BleManager.getInstance().setSplitWriteNum(X7BLEDataTools.instance.finalMTUMaxByteSize)
    }

    /**
     * Sets the FastBle split size to finalMTUMaxByteSize plus 3, so a value of 20 gives 23-byte
     * write chunks.
     */
    fun setWriteLength() {
        BleManager.getInstance().setSplitWriteNum(X7BLEDataTools.instance.finalMTUMaxByteSize+3)
        LogUtils.i("set write num:${X7BLEDataTools.instance.finalMTUMaxByteSize+3}")
    }

    companion object Companion_2 {
        /**
         * Lazy SYNCHRONIZED initialisation makes concurrent first calls build a single shared
         * instance, so every caller shares the same listener lists and cache.
         */
        val instance: X7BLETools by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            X7BLETools()
        }
    }

    /**
     * Payload hex accumulated across notify packets until a last frame arrives; it is emptied only
     * after a last frame is delivered.
     */
    private var notifyHexDataCache = ""

    //接收包是否分包 如果是其中的一个包就拼接 结束就返回
    fun checkNotifyData(data: ByteArray, realX7NotifyData: RealX7NotifyData) {
        // Each packet's first two bytes, four hex characters, are a header. The payload after them
        // is appended, and the first byte decides if this is the last frame. For example,
        // "01AA1122" then "00BB3344" build "1122", then "11223344", which is handed over as four
        // bytes.
        val xyIndex = data.toHexString()
        LogUtils.i("###data old:$xyIndex")
        notifyHexDataCache=notifyHexDataCache.plus(xyIndex.drop(4))
        val checkFlag = xyIndex.take(2)
        when(checkFlag){
            "00"->{//出现终止帧 结束拼接 进行数据解析
                realX7NotifyData.realBodyData(notifyHexDataCache.hexToByteArray())
                notifyHexDataCache = ""
            }
            else->{//不做操作 等待下一次数据包到来

            }
        }

    }

    interface RealX7NotifyData{
        fun realBodyData(data:ByteArray)
    }

    /**
     * FastBle splits the data into chunks of the configured split-write size and sends each chunk
     * only after the previous one succeeds, 100 ms apart; nothing is sent when no device has
     * finished notify setup.
     */
    fun writeBLEData(data: ByteArray) {
        bleDeviceSource?.let {
            BleManager.getInstance().write(
                it,
                X7BLEDataTools.instance.ServiceUUID,
                X7BLEDataTools.instance.WriteCharacter,
                data,
                true,
                true,
                100,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(
                        current: Int,
                        total: Int,
                        justWrite: ByteArray
                    ) {
                        // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
                        LogUtils.i("ble write data success")
                        // A write that is split into several chunks can report 200 more than once,
                        // because the current and total counts are not checked here.
                        notifyWriteData(200,"success")
                    }
                    override fun onWriteFailure(exception: BleException) {
                        // 发送数据到设备失败
                        LogUtils.i("ble write data faild:${exception.code} ${exception.description}")
                        notifyWriteData(exception.code,exception.description)
                    }
                })
        }
    }

    //连接指定设备
    fun OperateBLE(mac: String, connect: String) {
        // A connect request cancels any running scan first, then reconnects from scratch. A device
        // that is already connected is only re-reported as connected.
        if (connect == X7BLEDataTools.connectStatus.connected) {
            if (!BleManager.getInstance().isConnected(mac)) {
                scanCancel()
                connectDevice(mac, true)
            } else {
                LogUtils.i("alery connected")
                notifybleStatusData(X7BLEDataTools.connectStatus.connected, mac)
            }

        } else {
            // When the device is not connected, every link is still dropped and the disconnected
            // status is reported directly, since no GATT callback will fire for it.
            if (!BleManager.getInstance().isConnected(mac)) {
                //设备未连接
                BleManager.getInstance().disconnectAllDevice()
                bleDeviceSource = null
                notifybleStatusData(X7BLEDataTools.connectStatus.disconnected, mac)
            }
            else{

                // An active disconnect reports nothing here, and onDisConnected suppresses its
                // event too, so callers get no disconnected status on this path.
                bleDeviceSource?.let {
                    BleManager.getInstance().disconnect(it)
                }
                BleManager.getInstance().disconnectAllDevice()
                bleDeviceSource = null
            }
        }
    }

    //取消扫描
    fun scanCancel() {
        if (BleManager.getInstance().getScanSate() === BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
        }
    }

    //开始扫描X7设备
    fun scanX7Device() {
        // An empty bleScanName list means no name filter. Otherwise the names are spread into the
        // filter, and setDeviceName(true, …) restricts the scan to matching devices. Both rules
        // stop the scan after 60 seconds.
        if(X7BLEDataTools.instance.bleScanName.isEmpty())
        {
            val scanRuleConfig: BleScanRuleConfig = BleScanRuleConfig.Builder()
                .setAutoConnect(false) // 是否自动连接
                .setScanTimeOut(60 * 1000.toLong()) // 扫码超时时间
                .build()
            BleManager.getInstance().initScanRule(scanRuleConfig)
        }
        else{
            val scanRuleConfig: BleScanRuleConfig = BleScanRuleConfig.Builder()
                .setDeviceName(true, *X7BLEDataTools.instance.bleScanName) // 设置扫描的蓝牙设备名称，此处过滤指定广播名
                .setAutoConnect(false) // 是否自动连接
                .setScanTimeOut(60 * 1000.toLong()) // 扫码超时时间
                .build()
            BleManager.getInstance().initScanRule(scanRuleConfig)
        }

        LogUtils.i("now scan status:${BleManager.getInstance().getScanSate()}")
        // The rule above is re-initialised even when a scan is already running; in that case
        // scan-started is reported at once and no second scan begins.
        if(BleManager.getInstance().getScanSate() === BleScanState.STATE_SCANNING)
        {
            notifyScanData(200,"")
            return
        }
        BleManager.getInstance().scan(object : BleScanCallback() {

            override fun onScanStarted(success: Boolean) {
                // 开始扫描
                LogUtils.i("begin scan:$success")
                // Failure is reported only when the state is idle and success is false. Every
                // other combination reports 200.
                when(BleManager.getInstance().getScanSate())
                {
                    BleScanState.STATE_IDLE->{
                        if(!success){
                            LogUtils.i("begin scan faild:$success")
                            notifyScanData(scanStatus.scanFaild,"")
                        }
                        else{
                            notifyScanData(200,"")
                        }
                    }
                    else->{
                        notifyScanData(200,"")
                    }
                }

            }
            override fun onScanning(result: BleDevice) {
                // 扫描到一个符合扫描规则的 BLE 设备
                val broadCastData = result.scanRecord.toHexString()
                // The first six hex characters (three bytes) of the scan record are skipped before
                // the rest is parsed as length-type-value entries.
                val tempDataBroadCast = broadCastData.drop(6)
                val selfTemDataBroadcast = getBleTypeDataTag(tempDataBroadCast, X7BLEDataTools.bleBroadCastType.manufactureSpecificData)
                result.name?.let{
                    // Detailed decoding happens only for names in allBleLockName with at least 32
                    // hex characters of manufacturer data, because the last field read below ends
                    // at index 28 of a string that already had 4 characters removed.
                    if(X7BLEDataTools.instance.allBleLockName.contains(it) && selfTemDataBroadcast.length >= 32)
                    {
                        val selfTemDataBroadcastName = getBleTypeDataTag(tempDataBroadCast, X7BLEDataTools.bleBroadCastType.localName)
                        val deviceName = String(selfTemDataBroadcastName.hexToByteArray(), Charsets.UTF_8)
                        // After two skipped bytes, the block holds 6 bytes at hex 0–12, 4 bytes at
                        // 12–20 and 4 bytes at 20–28. Each is passed through BigToLittle before it
                        // is turned back into hex.
                        val selfTemDataBroadcastModel = selfTemDataBroadcast.substring(4)
                        val macTemp = selfTemDataBroadcastModel.substring(0, 12).hexToByteArray().BigToLittle().toHexString()
                        val epochTemp = selfTemDataBroadcastModel.substring(12, 20).hexToByteArray().BigToLittle().toHexString()
                        val flagTemp =
                            selfTemDataBroadcastModel.substring(20, 28).hexToByteArray().BigToLittle()
                                .toHexString().toLong(16).toInt()
                        LogUtils.i("X7Model result:$tempDataBroadCast")
                        LogUtils.i("X7Model selfdata:$selfTemDataBroadcast")
                        LogUtils.i("X7Model ble name:${result.name}")
                        LogUtils.i("X7Model Name:$deviceName")
                        LogUtils.i("X7Model mac:$macTemp")
                        LogUtils.i("X7Model epoch:$epochTemp")
                        LogUtils.i("X7Model flag:$flagTemp")
                        // Bits 3–5 of the flag are logged as the bind flag and bits 8–14 as
                        // battery. A flag of 0x6418 gives bind 3 and battery 100.
                        LogUtils.i("X7Model bind flag:${(flagTemp shr 3) and 0x07}")
                        LogUtils.i("X7Model battary flag:${(flagTemp shr 8) and 0x07f}")
                        LogUtils.i("scan result:${GsonUtil.gsonToString(result)}")
                    }
                }
                // 解析数据并返回
                notifybleBroadCastData(selfTemDataBroadcast.hexToByteArray(),result.mac,result.name?:result.mac)
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                // 扫描结束，列出所有扫描到的符合扫描规则的 BLE 设备
                LogUtils.i("scan finish")
                notifyScanData(scanStatus.stopScan,"")
            }
        })
    }

    /**
     * Walks advertisement entries made of a length byte, a type byte and data. The length counts
     * the type byte plus the data, so each entry spans 2 + length×2 hex characters. For
     * "050941424344", length 5 gives 10, the data is substring(4, 12) = "41424344", and the walk
     * resumes at index 12. A later entry with the same type replaces an earlier one.
     */
    fun getBleTypeDataTag(broadcastData: String, dataType: String): String {
        val dataMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()
        var tempDataFromBroadcast: String = broadcastData
        while (true) {
            // Fewer than three bytes left, or a zero length byte, ends the walk.
            if (tempDataFromBroadcast.length <= 4) {
                break
            }
            var dataDescLength = tempDataFromBroadcast.substring(0, 2).hexToByteArray()[0].toInt().and(0xff).times(2)
            LogUtils.i("datalength hex:${tempDataFromBroadcast.substring(0, 2)}  int:$dataDescLength")
            val dataDescOrigin = tempDataFromBroadcast.substring(2, 4)
            LogUtils.i("put data:${dataDescOrigin}  ${tempDataFromBroadcast}")
            if (dataDescLength <= 0) {
                break
            }
            // An entry whose stated length reaches or passes the end takes all remaining
            // characters after its type byte and ends the walk.
            if (tempDataFromBroadcast.length <= dataDescLength + 2) {
                dataMap[dataDescOrigin] = tempDataFromBroadcast.substring(4)
                break
            }
            dataMap[dataDescOrigin] = tempDataFromBroadcast.substring(4, dataDescLength + 2)
            tempDataFromBroadcast = tempDataFromBroadcast.substring(dataDescLength + 2)
        }
        // The requested type is lowercased before lookup, so a match needs lowercase hex in the
        // parsed string. A missing type returns "".
        return dataMap[dataType.lowercase(Locale.getDefault())] ?: ""
    }


    fun checkConnect(mac:String):Boolean{
        return BleManager.getInstance().isConnected(mac)
    }

    fun checkBLE(){
        //蓝牙未开启时 先关闭再重新开启蓝牙
        if (BleManager.getInstance().isSupportBle() && !BleManager.getInstance().isBlueEnable) {
            GlobalScope.launch(Dispatchers.IO){
                BleManager.getInstance().disableBluetooth()
                delay(200)
                BleManager.getInstance().enableBluetooth()
            }
        }
    }

    //连接设备
    fun connectDevice(mac: String, needDisConnect: Boolean) {
        // Runs on IO so the 1.5-second wait does not block the caller; disconnectAllDevice is
        // switched to Main first when needDisConnect is true.
        GlobalScope.launch(Dispatchers.IO) {
            if (needDisConnect) {
                withContext(Dispatchers.Main) {
                    BleManager.getInstance().disconnectAllDevice()
                }
            }
            delay(1500)//等待一段时间后再去连接
            BleManager.getInstance().connect(mac, object : BleGattCallback() {
                override fun onStartConnect() {
                    // 开始连接
                    LogUtils.i("on connect")
                    // Clears X7OperateUtils' pending writes and reopens both of its gates, so
                    // nothing queued for an earlier link carries over to the new one.
                    X7OperateUtils.instance.writeDataList.clear()
                    X7OperateUtils.instance.canWriteNext = true
                    X7OperateUtils.instance.canResponseNext = true
                    notifybleStatusData(X7BLEDataTools.connectStatus.connectIng, mac)
                }

                override fun onConnectFail(bleDevice: BleDevice, exception: BleException?) {
                    // 连接失败
                    LogUtils.i("connect faild:${exception?.toString()}")
                    notifybleStatusData(X7BLEDataTools.connectStatus.connectedFaild, bleDevice.mac)

                }

                override fun onConnectSuccess(
                    bleDevice: BleDevice,
                    gatt: BluetoothGatt,
                    status: Int
                ) {
                    // 连接成功
                    LogUtils.i("connect success:$status")
                    // Waits 500 ms after connecting before requesting MTU. The connected status is
                    // not sent here; it comes only after notify setup succeeds.
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(500)
                        setMTU(bleDevice, X7BLEDataTools.instance.MTUMaxByteSize)
                    }
                }

                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    bleDevice: BleDevice,
                    gatt: BluetoothGatt,
                    status: Int
                ) {
                    // 连接中断
                    LogUtils.i("disconnect:${isActiveDisConnected} status:${status}")
                    // Only disconnects the app did not start are reported; an active disconnect is
                    // left to the business layer.
                    if (!isActiveDisConnected) {
                        //主动断开 不产生状态处理 由业务层处理
                        notifybleStatusData(X7BLEDataTools.connectStatus.disconnected, bleDevice.mac)
                    }
                }
            })
        }
    }

    //设置notify
    fun setNotify(bleDevice: BleDevice) {
        BleManager.getInstance().notify(
            bleDevice,
            X7BLEDataTools.instance.ServiceUUID,
            X7BLEDataTools.instance.NotifyCharacter,
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    // 打开通知操作成功
                    LogUtils.i("on notify success")
                    // The device is stored only here, so writes become possible only after the
                    // full connect, MTU and notify chain has succeeded.
                    bleDeviceSource = bleDevice
                    notifybleStatusData(X7BLEDataTools.connectStatus.connected,bleDevice.mac)
                }

                override fun onNotifyFailure(exception: BleException) {
                    // 打开通知操作失败
                    LogUtils.i("on notify faild:${exception}")
                    notifybleStatusData(X7BLEDataTools.connectStatus.setNotifyFaild,bleDevice.mac)
                }

                override fun onCharacteristicChanged(data: ByteArray) {
                    // 打开通知后，设备发过来的数据将在这里出现
                    notifyNotifyData(data, bleDevice.mac)
                    LogUtils.i("on notify data:${data.toHexString()}")
                }
            })
    }

    //设置MTU
    fun setMTU(bleDevice: BleDevice, mtu: Int) {
        // A failed MTU request reports setMTUFaild and stops the chain, so notify is never opened
        // and the device is never stored.
        BleManager.getInstance().setMtu(bleDevice, mtu, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException) {
                // 设置MTU失败
                LogUtils.i("set MTU faild:$exception")
                notifybleStatusData(X7BLEDataTools.connectStatus.setMTUFaild,bleDevice.mac)
            }

            override fun onMtuChanged(mtu: Int) {
                // 设置MTU成功，并获得当前设备传输支持的MTU值
                LogUtils.i("set MTU success:$mtu")
                // Notify setup is started from the MTU callback, which is what moves the connect
                // chain on to its last step.
                setNotify(bleDevice)
            }
        })

    }

    /**
     * Stops notify on the stored device, cancels any scan, drops every link, then calls
     * BleManager.destroy. bleDeviceSource is left set, so a later writeBLEData would still pass
     * its null check.
     */
    fun destroy() {
        bleDeviceSource?.let { BleManager.getInstance().stopNotify(it,X7BLEDataTools.instance.ServiceUUID,X7BLEDataTools.instance.NotifyCharacter) }
        scanCancel()
        LogUtils.i("disconnect all")
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().destroy()
    }

}
