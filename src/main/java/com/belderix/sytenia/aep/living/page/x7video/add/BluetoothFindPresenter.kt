/*
 * Drives the flow for adding a lock over Bluetooth: it scans for adverts, connects, sends Wi-Fi
 * credentials and binds, and reports each step to the view. When constructed, it registers itself
 * with the shared X7BLETools and X7OperateUtils instances as the scan, operation and broadcast
 * listener. It also reads the stored user profile to get the id and nickname. The view's actions
 * call into X7OperateUtils, and each result comes back through an overridden callback that
 * dismisses loading and shows a tip, a toast or the next step. onDestroy undoes every registration
 * made at construction.
 */
package com.belderix.sytenia.aep.living.page.x7video.add

import android.text.TextUtils

import com.belderix.sytenia.aep.living.page.x7video.DialogTipType
import com.belderix.sytenia.aep.living.page.x7video.X7BLEDataTools
import com.belderix.sytenia.aep.living.page.x7video.X7BLETools
import com.belderix.sytenia.aep.living.page.x7video.X7OperateUtils
import com.belderix.sytenia.aep.living.page.x7video.X7WriteBLEType
import com.belderix.sytenia.aep.living.page.x7video.BigToLittle
import com.belderix.sytenia.aep.living.page.x7video.hexToByteArray
import com.belderix.sytenia.aep.living.page.x7video.toHexString
import com.belderix.sytenia.aep.living.page.x7video.add.BluetoothConfigContract.IBluetoothConfigModel
import com.belderix.sytenia.aep.living.page.x7video.add.BluetoothConfigContract.IBluetoothConfigView
import com.belderix.sytenia.aep.living.page.x7video.bean.BluetoothFindBean
import com.belderix.sytenia.aep.living.page.x7video.bean.ConnectResBean
import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import library.common.other.SharedPrefsUtil
import library.net.retrofit.util.DateJsonParseStatic

class BluetoothFindPresenter(model: IBluetoothConfigModel, view: IBluetoothConfigView) :
    BasePresenter<IBluetoothConfigModel, IBluetoothConfigView>(model, view),
    X7BLETools.BLEScanListener, X7OperateUtils.OperateResult,
    X7OperateUtils.BroadCastResult {
    /**
     * Set by connectSuccess to the connected device's details; null until a connection succeeds.
     */
    var deviceBleInfo: ConnectResBean? = null
    var needAdd = false
    var deviceList: MutableList<BluetoothFindBean> = ArrayList()
    /**
     * Hex form of the last advert seen, kept even when it is too short to parse.
     */
    var broadcastData = ""
    var userInfo = ""
    var userNickName = ""
    var userId = ""
    var appProductName = "智能蓝牙门锁"
    /**
     * The X7 instances are shared and hold this presenter as a listener, so each registration from
     * init is removed here before the BLE tools are destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        X7BLETools.instance.removeBLEScanListener(this)
        X7OperateUtils.instance.rmOperateResultListener(this)
        X7OperateUtils.instance.rmBroadCastListener(this)
        X7OperateUtils.instance.resetCurrentOpFlag()
        X7BLETools.instance.destroy()
    }



    init {
        mModel.onStart()
        X7BLETools.instance.addBLEScanListener(this)
        X7OperateUtils.instance.addOperateResultListener(this)
        X7OperateUtils.instance.addBroadCastListener(this)

        // Raw stored user profile, from which the nickname and user id below are read.
        userInfo = SharedPrefsUtil.getInstance().getValue("share_data", "USERInfo", "") //用户信息
        LogUtils.i("user info:$userInfo")
        userNickName = DateJsonParseStatic.getStringDate(userInfo, "nickName", "")
        // Falls back to userName only when nickName is empty.
        if(TextUtils.isEmpty(userNickName)){
            userNickName = DateJsonParseStatic.getStringDate(userInfo, "userName", "")
        }
        userId = DateJsonParseStatic.getStringDate(userInfo, "userId", "")
    }

    /**
     * Passes the stored user id and nickname as the owner; the outcome arrives in connectSuccess
     * or connectFaild.
     */
    fun connectBLE(mac:String, needDisConnect:Boolean){
        mRootView.showBleConnectTip("蓝牙连接中...")
        X7OperateUtils.instance.connect(mac,userId,  userNickName, X7BLEDataTools.UserType.USER_OWNER, needDisConnect)
    }

    fun scanBLE(scanName:String){
        // Replaces the scan-name filter with only the given name before scanning; scan status
        // arrives through scanResult.
        X7BLEDataTools.instance.bleScanName = arrayOf(scanName)
        X7BLETools.instance.scanX7Device()
    }
    fun wifiConfig(ssid: String, pwd: String){
        mRootView.showLoading("配置中...")
        X7OperateUtils.instance.configWiFi(ssid, pwd)
    }
    fun bindLock(hyProductKey:String ,productKey:String,platform:String){
        mRootView.showBleConnectTip("绑定中...")

        X7OperateUtils.instance.justBindToOwnServer(hyProductKey, productKey, platform)
    }

    /**
     * Reads the 4 bytes at offset 12 of the raw advert: skipping 4 hex chars drops 2 bytes, then
     * chars 20..28 are 4 more bytes. An advert shorter than 16 bytes is ignored.
     */
    override fun broadCastResult(data: ByteArray, mac: String, name: String) {
        broadcastData = data.toHexString()
        if (broadcastData.length < 32) return
        var temp = broadcastData.substring(4)
        var adflag: String = temp.substring(20, 28)
        // The four bytes pass through BigToLittle and are read as one hex number; toInt keeps the
        // low 32 bits of the Long.
        var adflag2 = adflag.hexToByteArray().BigToLittle().toHexString().toLong(16).toInt()
        // Keeps bits 3 to 5. For example, 0x00000010 is 16, 16 shr 3 is 2, and 2 and 7 is 2, so
        // that advert is accepted.
        adflag2 = (adflag2.shr(3)) and (7)
        if (adflag2 == 2) {
            var bluetoothFindBean = BluetoothFindBean(mac,appProductName)
            // contains compares by BluetoothFindBean equality; findNewDevice fires only when the
            // list grows.
            if (!deviceList.contains(bluetoothFindBean)) {
                deviceList.add(bluetoothFindBean)
                mRootView.findNewDevice()
            }
        }
    }

    override fun scanResult(code: Int, message: String) {
        LogUtils.i("scan result:$code message:${message}")
        // A stop with devices already found falls through to the scanFaild check, so it shows
        // nothing unless that code matches.
        if(code == X7BLETools.scanStatus.stopScan && deviceList.size == 0){
            mRootView.scanNoDevice()
        }else if(code == X7BLETools.scanStatus.scanFaild){
            // The failure dialog is posted on the main dispatcher, whatever thread reported the
            // scan.
            GlobalScope.launch(Dispatchers.Main) {
                mRootView.showReconnectTipDialog("蓝牙扫描错误", "请检查蓝牙状态后重试", DialogTipType.SCAN, true)
            }
        }
    }

    override fun connectSuccess(result: ConnectResBean, message: String) {
        mRootView.dismissLoading()
        // Stores the device details before the view moves on to binding.
        deviceBleInfo = result
        mRootView.bindLock()
    }

    override fun connectFaild(code: String, message: String) {
        mRootView.dismissLoading()
        // Every branch passes needDisconnect = true. The fallback passes the fixed retry prompt
        // first and the failure message second, the reverse of the other two.
        if(code == X7BLEDataTools.connectStatus.disconnected){//蓝牙未连接
            mRootView.showReconnectTipDialog(message, "是否重连?", needDisconnect = true)
        }else if(code == X7BLEDataTools.connectStatus.connectedFaild){//连接失败
            mRootView.showReconnectTipDialog(message, "是否重试?", needDisconnect = true)
        }else{
            mRootView.showReconnectTipDialog("是否重试",message, needDisconnect = true)
        }
    }

    override fun configWiFiSuccess() {
        mRootView.dismissLoading()
        // Shows the message X7BLEDataTools gives for CONFIG_WIFI, then moves the view on to
        // binding, as connectSuccess does.
        mRootView.showToast(X7BLEDataTools.instance.getEnumMessage(X7WriteBLEType.CONFIG_WIFI))
        mRootView.bindLock()
    }

    override fun configWiFiFaild(code: String, message: String) {
        mRootView.dismissLoading()
        // A decryption error gets a device-reset dialog and returns, so the send-failure toast is
        // not also shown.
        if(code == X7BLEDataTools.ackCode.OP_ERR_CRYPT_ERROR){//解密失败,需要恢复出厂设置
            mRootView.showNeedCloseTipDialog("设备重置",message)
            return
        }
        mRootView.showToast("WiFi数据发送失败：" + message)
    }

    override fun bindSuccess() {
        mRootView.dismissLoading()
        mRootView.bindSuccess()
    }

    override fun bindFaild(code: String, message: String) {
        mRootView.dismissLoading()
        // Only toasts the message; no retry dialog is offered, unlike a failed connection.
        mRootView.showToast("绑定失败：" + message)
    }


}
