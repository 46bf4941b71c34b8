/*
 * Runs a Bluetooth setup screen with two entry paths: it either scans for BLE devices matching the
 * product key, or connects straight to a MAC passed in the intent. BluetoothFindPresenter owns
 * deviceList, which the adapter renders directly, and it calls back through the view interface to
 * refresh the list, switch pages, report errors and confirm binding. The three page containers
 * (find, connect, Wi-Fi config) are toggled so that showBleFindPage, showBleConnectTip,
 * showBleConnectError and showWiFiConfigPage each leave exactly one visible. initview must create
 * the presenter before initData uses it, and onDestroy cancels the pending scan coroutine.
 */
package com.belderix.sytenia.aep.living.page.x7video.add

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sytenia.smarthome.R
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity
import com.belderix.sytenia.aep.living.page.main.BaseWifiConfigActivity
import com.belderix.sytenia.aep.living.page.x7video.DialogTipType
import com.belderix.sytenia.aep.living.page.x7video.X7BLEDataTools
import com.belderix.sytenia.aep.living.page.x7video.X7BLETools
import com.belderix.sytenia.aep.living.view.AlertDialogCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BluetoothFindActivity : BaseWifiConfigActivity<BluetoothFindPresenter>(),
    BluetoothConfigContract.IBluetoothConfigView {

    lateinit var findDeviceAdapter: BluetoothFindAdapter

    lateinit var mRotateAnimation:Animation

    /**
     * Read from the intent. True means a device was already found, so the screen connects directly
     * instead of scanning.
     */
    var bleDeviceFinded:Boolean = false

    /**
     * MAC of the device being connected. It is set from the intent or from a tapped list row, and
     * reused by the retry button, which refuses to connect when it is empty.
     */
    var connectMac: String =""

    /**
     * Assigned only on the scan path. It is cancelled in onDestroy so that the delayed scan cannot
     * start after the screen is gone.
     */
    private var scanJob: Job? = null

    override fun initview() {
        super.initview()
        aliDevice = true
        findViewById<View>(R.id.wifi_config_page).visibility = View.GONE
        findViewById<View>(R.id.connect_ble_page).visibility = View.GONE
        findViewById<View>(R.id.find_ble_device_rl).visibility = View.VISIBLE
        // bluetoothFindModel is a property initializer, so it is already assigned when the
        // activity is constructed, before initview runs.
        mPresenter = BluetoothFindPresenter(bluetoothFindModel, this)
        // The adapter holds the presenter's own deviceList instance, so anything the presenter
        // adds appears once findNewDevice calls notifyDataSetChanged.
        findDeviceAdapter = BluetoothFindAdapter(mPresenter.deviceList)
        findViewById<RecyclerView>(R.id.bluetooth_find_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.bluetooth_find_list).adapter = findDeviceAdapter

        // Loaded once here. showBleConnectTip starts it and showBleConnectError clears it.
        mRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_loading)
    }

    override fun initData() {
        super.initData()

        // A null extras bundle or a missing key yields false, which selects the scan path.
        bleDeviceFinded = intent.extras?.getBoolean("bleDeviceFinded") == true
        // Handed to the presenter before any scan or connect below is started.
        mPresenter.appProductName = appProductName

    if (!bleDeviceFinded){
        // Check the BLE state, wait briefly, then scan for this product's BLE name
        scanJob = GlobalScope.launch(Dispatchers.IO) {
            X7BLETools.instance.checkBLE()
            delay(500)
            // When pk has no entry in PKBleNameMap, an empty name is passed to scanBLE.
            mPresenter.scanBLE(
                X7BLEDataTools.instance.PKBleNameMap[pk] ?: ""
            )
        }

        // The find page is shown at once on the calling thread while the coroutine is still
        // waiting on the IO dispatcher.
        showBleFindPage()
    }else{

        showBleConnectTip("蓝牙连接中...")
        connectMac = intent.extras?.getString("bleMac") ?: ""

        mPresenter.connectBLE(connectMac, true)
    }



        // Registered on both paths. position indexes the same deviceList the adapter draws, so the
        // tapped row and the bean read here always match.
        findDeviceAdapter.setOnItemClickListener { adapter, view, position ->
                connectMac =
                    mPresenter.deviceList.get(position).blemac
                mPresenter.connectBLE(connectMac, true)
        }





    }

    /**
     * Hides the loading row and reuses the reconnect dialog with type SCAN so that its retry
     * button rescans. The needDisconnect argument is not read in the SCAN branch.
     */
    override fun scanNoDevice() {

        findViewById<LinearLayout>(R.id.bluetooth_find_loading).visibility = View.GONE

        showReconnectTipDialog("蓝牙扫描结束","暂未发现设备，请确认手机蓝牙状态后重试",DialogTipType.SCAN,true)

    }

    /**
     * Forwards the SSID and password held by the base activity to the presenter.
     */
    override fun configWifi() {
        mPresenter.wifiConfig(wifiSsid, wifipasswd)
    }

    override fun onDestroy() {
        scanJob?.cancel()
        super.onDestroy()
    }

    /**
     * Hides the loading row after a result arrives and redraws the rows from the shared list.
     */
    override fun findNewDevice() {
        findViewById<LinearLayout>(R.id.bluetooth_find_loading).visibility = View.GONE
        findDeviceAdapter.notifyDataSetChanged()
    }

    override fun showToast(message: String) {
        baseShowToast(message)
    }

    override fun showWiFiConfigPage() {
        findViewById<View>(R.id.wifi_config_page).visibility = View.VISIBLE
        findViewById<View>(R.id.find_ble_device_rl).visibility = View.GONE
        findViewById<View>(R.id.connect_ble_page).visibility = View.GONE
    }


    /**
     * Switches to the connect page in its busy state: the spinner rotates and the retry and tips
     * rows are hidden.
     */
    override fun showBleConnectTip(tip: String) {
        findViewById<View>(R.id.connect_ble_page).visibility = View.VISIBLE
        findViewById<View>(R.id.wifi_config_page).visibility = View.GONE
        findViewById<View>(R.id.find_ble_device_rl).visibility = View.GONE
        findViewById<View>(R.id.connect_ble_page).findViewById<LinearLayout>(R.id.ll_rescanning).visibility = View.GONE
        findViewById<View>(R.id.connect_ble_page).findViewById<LinearLayout>(R.id.ll_tips).visibility = View.GONE

        findViewById<View>(R.id.connect_ble_page).findViewById<ImageView>(R.id.iv_searching).startAnimation(mRotateAnimation)
        findViewById<View>(R.id.connect_ble_page).findViewById<TextView>(R.id.tv_scan_lock).text = tip
    }

    /**
     * Switches the connect page to its failed state: the spinner stops and the retry and tips rows
     * appear with the error text. Each call replaces the button listener, so a retry uses the
     * needDisconnect value from the latest failure.
     */
    fun showBleConnectError(needDisconnect: Boolean,errorTip:String) {
        findViewById<View>(R.id.connect_ble_page).visibility = View.VISIBLE
        findViewById<View>(R.id.wifi_config_page).visibility = View.GONE
        findViewById<View>(R.id.find_ble_device_rl).visibility = View.GONE
        findViewById<View>(R.id.connect_ble_page).findViewById<ImageView>(R.id.iv_searching).clearAnimation()
        findViewById<View>(R.id.connect_ble_page).findViewById<LinearLayout>(R.id.ll_rescanning).visibility = View.VISIBLE
        findViewById<View>(R.id.connect_ble_page).findViewById<LinearLayout>(R.id.ll_tips).visibility = View.VISIBLE
        findViewById<View>(R.id.connect_ble_page).findViewById<TextView>(R.id.tv_scan_lock).text = "配置失败:${errorTip}"
        findViewById<View>(R.id.connect_ble_page).findViewById<Button>(R.id.btn_rescanning).text = "重新连接"
        findViewById<View>(R.id.connect_ble_page).findViewById<Button>(R.id.btn_rescanning).setOnClickListener {
            if (!TextUtils.isEmpty(connectMac)){

                mPresenter.connectBLE(connectMac, needDisconnect)

            }else{
                showToast("设备蓝牙地址为空，请退出重试")

            }
        }

    }

    /**
     * Shows only the scan result container.
     */
    fun showBleFindPage() {

        findViewById<View>(R.id.wifi_config_page).visibility = View.GONE
        findViewById<View>(R.id.find_ble_device_rl).visibility = View.VISIBLE
        findViewById<View>(R.id.connect_ble_page).visibility = View.GONE
    }

    /**
     * Both buttons close the activity.
     */
    override fun showNeedCloseTipDialog(title: String, message: String) {
        showBaseTipDialog(this, title, message, "确定", "", object : AlertDialogCallback {
            override fun click_confirm() {

                finish()

            }

            override fun click_cancel() {
                finish()


            }

        })
    }


    override fun showReconnectTipDialog(
        title: String,
        message: String,
        type: DialogTipType,
        needDisconnect: Boolean
    ) {
        // The page or dialog change is posted through runOnUiThread so this method can be called
        // from any thread.
        runOnUiThread {
            when (type) {
                DialogTipType.CONNECT -> {
                    showBleConnectError(needDisconnect,message)

                }
                DialogTipType.SCAN -> {
                    showBaseTipDialog(
                        this, title, message, "重试", "取消",
                        object : AlertDialogCallback {


                            // Rescans with the same product name and re-shows the loading row that
                            // scanNoDevice hid.
                            override fun click_confirm() {
                                mPresenter.scanBLE(
                                    X7BLEDataTools.instance.PKBleNameMap[pk] ?: ""
                                )
                                findViewById<LinearLayout>(R.id.bluetooth_find_loading).visibility = View.VISIBLE

                            }

                            override fun click_cancel() {
                                finish()
                            }

                        })

                }
            }
        }
    }

    /**
     * Passes hyProductKey, pk and the fixed value "5" to the presenter.
     */
    override fun bindLock() {
        mPresenter.bindLock(
            hyProductKey,
            pk,
            "5"
        )

    }

    /**
     * Confirm closes this screen and, if it is set, the static NewAddDeviceActivity.activity.
     * Cancel does nothing.
     */
    override fun bindSuccess() {
        showBaseTipDialog(this, "绑定成功", "请到主页面查看", "确定", "", object : AlertDialogCallback {
            override fun click_confirm() {
                NewAddDeviceActivity.activity?.finish()
                finish()
            }

            override fun click_cancel() {

            }

        })

    }

    val bluetoothFindModel = BluetoothFindModel()


}
