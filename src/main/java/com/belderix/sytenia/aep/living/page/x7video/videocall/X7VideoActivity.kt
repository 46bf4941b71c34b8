/*
 * Shows a live video session with a device and lets the user talk, record, change quality and
 * unlock remotely. X7VideoPresenter does the playback, talk, recording and quality work and calls
 * back through the view methods here. initData fixes the mode: a non-empty playType hides the call
 * controls, and "hls" plays playUrl directly, while any other value fetches device info, checks
 * the device has woken and then plays its live source. getDeviceInfo stores productKey and
 * deviceName, and openDoor needs them to get an unlock key and invoke the device's unlock service.
 * initview must create the presenter and connectErrorTipDialog before initData runs, because
 * showVideo uses both straight away.
 */
package com.belderix.sytenia.aep.living.page.x7video.videocall

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.sytenia.smarthome.R
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceInfoBody
import com.sytenia.smarthome.zl_bg_project.bean.body.InvokeDeviceServiceBody
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceInfoInfo
import com.sytenia.smarthome.zl_bg_project.bean.info.InvokeDeviceServiceInfo
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver
import com.belderix.sytenia.aep.living.page.main.BaseActivity
import com.belderix.sytenia.aep.living.page.utils.LogPlus
import com.belderix.sytenia.aep.living.page.x7video.X7OperateUtils
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import com.my.mymvvm.base.utils.GsonUtils
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.bean.CommonCallBack
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog

import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.android.synthetic.main.activity_x7video.*

import library.common.util.RetryWithTime
import library.common.util.TextUtil
import library.net.RxRetrofitUtils
import library.net.retrofit.RxSchedulers
import library.net.retrofit.contract.NetContract

class X7VideoActivity : BaseActivity<X7VideoPresenter>(), X7VideoContract.IX7VideoView {

    /**
     * Handed to the presenter when initview creates it.
     */
    val x7VideoModel = X7VideoModel()
    /**
     * Set in initview before initData, because showConnectTip with a non-zero code reads it. Its
     * confirm button calls showVideo again, so this dialog is how the user retries a failed
     * connection.
     */
    lateinit var connectErrorTipDialog: BottomTipDialog
    var iotId: String? = null
    /**
     * Empty until getDeviceInfo succeeds. openDoor treats an empty value as "device info not
     * loaded yet".
     */
    var productKey: String = ""
    var deviceName: String = ""
    /**
     * Starts as "0" and is overwritten from the intent. Only a value equal to
     * X7RingActivity.X7NeedOpenDoor shows the unlock button.
     */
    var needOpenDoor: String = "0"
    var playType: String? = null
    var playUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_x7video)
        ButterKnife.bind(this)
        initview()
    }


    fun initview() {
        mPresenter = X7VideoPresenter(
            x7VideoModel,
            this
        )
        x7_video_title.findViewById<TextView>(R.id.actionbar_title)?.setText(getString(R.string.talking_video))
        connectErrorTipDialog = BottomTipDialog(this, "注意", "", "确定", "取消",
            object : DialogBottomButton.ClickListener {
                override fun ConfirmClick() {
                    showVideo()
                }

                override fun CancelClick() {
                }
            }, false)
        initData()
    }

    fun initData() {
        iotId = intent.extras?.getString("iotId")
        needOpenDoor = intent.extras?.getString(X7RingActivity.X7OpenDoorFlag) ?: "0"
        playType = intent.extras?.getString("playType")
        playUrl = intent.extras?.getString("playUrl")
        if (!TextUtils.isEmpty(playType)) {
            //指定了播放类型时,隐藏清晰度、对讲录像、挂断和开锁按钮
            quality_select_ll.visibility = View.GONE
            mic_record_ll.visibility = View.GONE
            video_hungup.visibility = View.GONE
            video_open_lock_door.visibility = View.GONE
        }
        // Runs after the playType block, so a matching flag shows the unlock button even when
        // playType hid it.
        if (needOpenDoor == X7RingActivity.X7NeedOpenDoor) {
            video_open_lock_door.visibility = View.VISIBLE
        } else {
            video_open_lock_door.visibility = View.GONE
        }

        mPresenter?.run {
            // Null intent values become empty strings, so the presenter always gets non-null
            // parameters.
            initParams(iotId ?: "", playType?:"", playUrl?:"")
            setTextureView(linkvisual_video_view)
            //初始化后显示视频
            showVideo()
        }
        // iotId!! throws if the intent carried no iotId. showVideo above skips that case without
        // throwing.
        mPresenter!!.getDeviceName(iotId!!)
        // Closes talk at start so the presenter matches micEnable, which starts false.
        mPresenter!!.openTalk(false)
        x7_video_title.findViewById<View>(R.id.actionbar_back)?.setOnClickListener { finish() }
        mask_video_hungup.setOnClickListener { finish() }
        video_hungup.setOnClickListener { finish() }
        video_open_lock_door.setOnClickListener {
            BottomTipDialog(this, "注意", "你确定要开锁吗？", "确定", "取消",
                object : DialogBottomButton.ClickListener {
                    override fun ConfirmClick() {
                        openDoor()
                    }

                    override fun CancelClick() {
                    }
                }, false).show()
        }
        mic_control.setOnClickListener {

            //未授权
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Below API 23 nothing is requested and the tap does nothing. Whether or not the
                // request is made, this tap ends here, so the toggle below runs only on a tap made
                // once permission is held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(
                        PERMISSION_AUDIO,
                        GET_RECODE_AUDIO
                    );
                }
            } else {
                if (micEnable) {
                    mic_control.setImageResource(R.mipmap.disable_mic)
                    mic_control_txt.setText(R.string.disable_mic)
                } else {
                    // The loading dialog is shown only when opening. openSoundResult dismisses it
                    // whether talk opened or failed.
                    showLoading("打开对讲通道中...")
                    mic_control_txt.setText(R.string.enable_mic)
                    mic_control.setImageResource(R.mipmap.enable_mic)
                }
                // The flag flips before the presenter call, so openTalk gets the new state. For
                // example, false becomes true and then openTalk(true) is called.
                micEnable = !micEnable
                mPresenter!!.openTalk(micEnable)
            }


        }
        record_control.setOnClickListener {
            if (recordEnable) {
                record_control.setImageResource(R.mipmap.record_video_disable)
                record_control_txt.setText(R.string.record)
            } else {
                record_control_txt.setText(R.string.recording)
                record_control.setImageResource(R.mipmap.record_video_enable)
            }
            // The icon, the label and the flag change before the presenter is asked to start or
            // stop, and the presenter reports no result back here.
            recordEnable = !recordEnable
            mPresenter!!.recordVideo(recordEnable)
        }

        high_quality.setOnClickListener {
            // Sends 2 for high and 0 for low. These taps do not change the button highlight; that
            // happens only in setHighQualitySelected.
            this.mPresenter!!.setVideoQualityStatus(iotId!!, 2)
        }
        low_quality.setOnClickListener {
            this.mPresenter!!.setVideoQualityStatus(iotId!!, 0)
        }
    }


    fun showVideo() {
        // A null iotId skips both paths, so even an HLS session with a URL does not play.
        iotId?.run {
            // HLS plays playUrl directly, with no device info and no wake check. An empty URL
            // shows a toast and closes the activity.
            if (playType == "hls") {
                if (!TextUtils.isEmpty(playUrl)) {
                    playUrl?.let { mPresenter!!.setHlsDataSource(it) }
                    showConnectTip(0, "获取数据中...")
                    mPresenter!!.preparePlay()
                } else {
                    toast("播放地址为空")
                    finish()
                }

            } else {
                // Device info is fetched again on every live start or retry, so productKey is
                // refreshed before any unlock.
                getDeviceInfo()
                mPresenter!!.getVideoQualityStatus(iotId!!)
                showConnectTip(0, getString(R.string.checkWeakUp))
                // Playback is prepared only when weaked is true. If it is false, the mask keeps
                // showing the wake-check message until the user retries or leaves.
                mPresenter!!.checkWeakUp(this, "1", object : X7OperateUtils.WeakUpResult {
                    override fun weakUp(weaked: Boolean) {
                        if (weaked) {
                            dismissConnectTip()
                            // this@run is the non-null iotId string from the enclosing run block.
                            mPresenter!!.setIpcLiveSource(this@run, 0)
                            mPresenter!!.preparePlay()
                            showConnectTip(0, getString(R.string.connecting))
                        }
                    }
                })
            }
        }


    }

    private val PERMISSION_AUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)
    /**
     * The request code sent with the RECORD_AUDIO permission request.
     */
    private val GET_RECODE_AUDIO = 1
    var micEnable: Boolean = false
    var recordEnable: Boolean = false


    /**
     * A two-step unlock. First an unlock key is fetched for userid, productKey and deviceName,
     * then the key is sent as the argument of the device's "RemoteUnlock" service.
     */
    fun openDoor() {
        if (!TextUtils.isEmpty(productKey)) {
            X7OperateUtils.instance
                .getOpenDoorKey(userid, productKey, deviceName, object :
                    CommonCallBack<String> {
                    override fun success(data: String?) {
                        val requestBean = InvokeDeviceServiceBody.RequestBean("1")
                        val paramsBean = InvokeDeviceServiceBody.ParamsBean(
                            iotId, "RemoteUnlock",
                            InvokeDeviceServiceBody.ParamsBean.ArgsBeanUnLock(data)
                        )
                        val body = InvokeDeviceServiceBody(requestBean, paramsBean)
                        RxRetrofitUtils.getInstance()
                            .create<ApiUtls>(ApiUtls::class.java)
                            .invokeDeviceService(body)
                            .retryWhen(RetryWithTime())
                            .compose(RxSchedulers.response_data())
                            .compose(RxSchedulers.io_main())
                            .subscribe(object :
                                ImplRxObserver<InvokeDeviceServiceInfo>() {
                                // The loading dialog opens when the request is subscribed. onNext
                                // and doError each close it.
                                override fun onSubscribe(d: Disposable) {
                                    super.onSubscribe(d)
                                    this@X7VideoActivity.show_loaddialog("开锁中...")
                                }

                                override fun onNext(productListInfo: InvokeDeviceServiceInfo) {
                                    this@X7VideoActivity.dis_miss_loaddialog()
                                    LogUtils.i("触发成功:${GsonUtils.toJson(productListInfo)}")
                                    this@X7VideoActivity.baseShowToast("开锁成功")
                                }

                                override fun doError(e: Throwable) {
                                    LogPlus.i("ProductListInfo doError : ${e.message}")
                                    this@X7VideoActivity.dis_miss_loaddialog()
                                    // Errors without a message close the dialog but show no toast.
                                    if (!TextUtil.isEmptys(e.message))
                                        this@X7VideoActivity.baseShowToast(e.message)
                                }
                            })
                    }

                    override fun faild(code: Int, message: String) {
                        toast("获取开门信息失败:$message")
                    }

                })
        } else {
            // Without productKey this tap only loads device info and does not unlock. A later tap
            // can unlock once the info is stored.
            getDeviceInfo()
        }

    }

    /**
     * Asks the BG base URL for the device record of iotId, retrying with RetryWithTime, and
     * delivers the result on the main thread.
     */
    fun getDeviceInfo() {
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls::class.java).getDeviceInfoApi(
                        DeviceInfoBody(
                                DeviceInfoBody.RequestBean("1"),
                                DeviceInfoBody.ParamsBean(iotId)
                        )
                ).retryWhen(RetryWithTime()).compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(object : ImplRxObserver<DeviceInfoInfo>() {
                    override fun onNext(statusInfo: DeviceInfoInfo) {
                        productKey = statusInfo.productKey
                        // Both values are stored even when deviceName is empty, so productKey can
                        // be set while deviceName is blank.
                        deviceName = statusInfo.deviceName
                        if (TextUtils.isEmpty(deviceName)) {
                            toast("门锁数据为空")
                        }
                    }

                    override fun doError(e: Throwable) {
                        toast("获取门锁数据失败")
                    }
                })
    }

    /**
     * Exactly one quality button is selected. The selected one gets white text and the other gets
     * #D2D2D7.
     */
    override fun setHighQualitySelected(selected: Boolean) {
        high_quality.isSelected = selected
        low_quality.isSelected = !selected
        if (selected) {
            high_quality.setTextColor(Color.parseColor("#FFFFFF"))
            low_quality.setTextColor(Color.parseColor("#D2D2D7"))
        } else {
            high_quality.setTextColor(Color.parseColor("#D2D2D7"))
            low_quality.setTextColor(Color.parseColor("#FFFFFF"))
        }

    }

    override fun showToast(message: String) {
        baseShowToast(message)
    }

    override fun showLoading(message: String) {
        show_loaddialog(message)
    }

    override fun dismissLoading() {
        dis_miss_loaddialog()
    }

    /**
     * Runs on the UI thread, so it can be called from any thread. Code 0 shows the overlay mask
     * with a progress message. Any other code shows the error dialog, whose confirm button retries
     * showVideo.
     */
    override fun showConnectTip(code: Int, message: String) {
        runOnUiThread {
            if (code != 0) {
                connectErrorTipDialog.setTipMessage(message)
                // If the dialog is already open, only its message is updated, so repeated errors
                // do not stack dialogs.
                if (!connectErrorTipDialog.isShowing)
                    connectErrorTipDialog.show()
            } else {
                mask_video.visibility = View.VISIBLE
                mask_video_tip.text = message
            }
        }
    }

    /**
     * Only the overlay mask is hidden. An open error dialog stays open.
     */
    override fun dismissConnectTip() {
        mask_video.visibility = View.GONE
    }


    /**
     * On failure micEnable and the mic controls go back to the off state, so the next tap tries to
     * open talk again. On success only a toast is shown, because the tap handler already switched
     * the controls on.
     */
    override fun openSoundResult(success: Boolean) {
        if (success) {
            showToast("对讲开启成功，请开始对讲")
        } else {
            runOnUiThread {
                micEnable = false
                mic_control.setImageResource(R.mipmap.disable_mic)
                mic_control_txt.setText(R.string.disable_mic)
            }
        }
        dismissLoading()
    }

    /**
     * Lets the presenter close the screen.
     */
    override fun finishActivity() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
