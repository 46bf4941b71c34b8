/*
 * Presenter for a device video-call screen: it drives a player model, mirrors the device's
 * stream-quality property into the view, and handles recording and two-way talk. Construction
 * starts the model and registers a property-push listener. initParams should run before
 * setTextureView, because the stored playType is passed through. preparePlay collects the model's
 * state flow and maps each state code to view updates. onDestroy stops any active recording and
 * talk before unregistering the listener and cancelling the collector.
 */
package com.belderix.sytenia.aep.living.page.x7video.videocall

import android.text.TextUtils
import android.view.TextureView

import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceInfoBody
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceInfoInfo
import com.sytenia.smarthome.zl_bg_project.bean.info.DevicePropertiesInfo
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver
import com.belderix.sytenia.aep.living.page.utils.LogPlus
import com.belderix.sytenia.aep.living.page.x7video.LinkVisualStateBean
import com.belderix.sytenia.aep.living.page.x7video.X7OperateUtils
import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter
import com.belderix.sytenia.aep.living.service.UserService
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import com.belderix.sytenia.aep.utils.EventSubscribeData
import com.belderix.sytenia.aep.utils.HttpCaches
import com.my.mymvvm.base.utils.DataJsonParse
import com.my.mymvvm.common.proxy.ITouchCallBack
import com.quarobex.OldSmartTouchHelper

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

import library.common.util.RetryWithTime
import library.net.RxRetrofitUtils
import library.net.retrofit.RxSchedulers
import library.net.retrofit.contract.NetContract
import library.net.retrofit.exception.RxExceptionHandler

class X7VideoPresenter(model: X7VideoContract.IX7VideoModel, view: X7VideoContract.IX7VideoView) :
    BasePresenter<X7VideoContract.IX7VideoModel, X7VideoContract.IX7VideoView>(model, view) {
    /**
     * Codes matched in preparePlay's when, next to the literal states 2, 3 and 4.
     */
    val VIDEO_ERROR_STATE = -1
    val TALK_ERROR_STATE = -2
    val TALK_SUCCESS_STATE = 200
    /**
     * Read by onDestroy and the video-error branch to decide whether recording or talk must be
     * stopped.
     */
    var isRecord = false
    var isTalk = false
    /**
     * Set to the iotId by setIpcLiveSource, and replaced by the device name in recordVideo once
     * deviceInfoBody is loaded; passed as the first argument to recordToFile.
     */
    var path = ""
    var sourceIotId = ""
    var playType = ""
    var playUrl = ""
    /**
     * Kept so onDestroy can cancel the flow collection started in preparePlay.
     */
    private var playStateJob: Job? = null
    lateinit var eventSubscribeListener: OnEventSubscribeListener
    /**
     * The listener stays registered with UserService from construction until onDestroy removes it.
     */
    init {
        mModel.onStart()
        eventSubscribeListener = object :OnEventSubscribeListener{
            override fun sendSubscribeData(subscribeData: EventSubscribeData) {
                val tag = subscribeData.tag
                val body = subscribeData.body
                LogPlus.i("接收到Topic = $tag, data=$body")

                // Pushes for other devices are ignored; until initParams runs, sourceIotId is
                // still the empty default.
                val iotId: String = DataJsonParse.getStringDate(body, "iotId")
                if (tag == "/thing/properties" && iotId == sourceIotId){
                    val items = DataJsonParse.getStringDate(body, "items")
                    val streamVideoQuality = DataJsonParse.getStringDate(items, "StreamVideoQuality")
                    if (!TextUtils.isEmpty(streamVideoQuality)){
                        val value = DataJsonParse.getIntDate(streamVideoQuality, "value")
                        // A value of 0 or less deselects high quality and anything above selects
                        // it, so 0 gives false and 1 gives true. A push without a
                        // StreamVideoQuality item changes nothing.
                        if (value <= 0){
                            mRootView.setHighQualitySelected(false)
                        }else{
                            mRootView.setHighQualitySelected(true)
                        }
                    }
                }
            }

        }
        UserService.getInstance().addOnEventSubscribeListener(eventSubscribeListener)
    }

    fun initParams(iotId: String, playType: String, playUrl: String) {
        sourceIotId = iotId
        this.playType = playType
        this.playUrl = playUrl
    }
    /**
     * Filled from HttpCaches or from the network response in getDeviceName; stays null until one
     * of them succeeds.
     */
    var deviceInfoBody:DeviceInfoInfo?= null

    /**
     * Works cache first: a cached entry is used directly. Otherwise the request is retried by
     * RetryWithTime and answers asynchronously, so recordVideo called before the reply still uses
     * the iotId held in path.
     */
    fun getDeviceName(iotId:String) {
        if (HttpCaches.getInstance().getDeviceInfo(iotId)!= null){
            deviceInfoBody = HttpCaches.getInstance().getDeviceInfo(iotId)
            return
        }
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
            .create(ApiUtls::class.java)
            .getDeviceInfoApi(DeviceInfoBody(DeviceInfoBody.RequestBean("1"), DeviceInfoBody.ParamsBean(iotId)))
            .retryWhen(RetryWithTime())
            .compose(RxSchedulers.response_data())
            .compose(RxSchedulers.io_main())
            .subscribe(object : ImplRxObserver<DeviceInfoInfo?>(){
                override fun onNext(t: DeviceInfoInfo?) {
                    super.onNext(t)
                    LogPlus.i("DeviceInfo success ")
                    deviceInfoBody = t
                    HttpCaches.getInstance().putDeviceInfo(iotId, t)
                }

                // Failures are only logged; deviceInfoBody stays as it was.
                override fun doError(e: Throwable) {
                    val zlBaseException = RxExceptionHandler.handleException(e)
                    LogPlus.i("DeviceInfo getCode : " + zlBaseException!!.code + " getMessage : " + zlBaseException.message)
                }

            })
    }

    /**
     * Reads the device property and shows high quality when the value is above 0. A null value or
     * a failed call also selects high quality.
     */
    fun getVideoQualityStatus(iotId:String) {
        OldSmartTouchHelper.getInstance().getDevicePropertie("1", iotId, "StreamVideoQuality",
            object : ITouchCallBack<Double?> {
                override fun success(data: Double?) {
                    data?.let {
                        LogUtils.i("quality status:$it")
                        if (it <= 0.0){
                            mRootView.setHighQualitySelected(false)
                        }else{
                            mRootView.setHighQualitySelected(true)
                        }
                    }?:let {
                        mRootView.setHighQualitySelected(true)
                    }
                }

                override fun faild(code: Int, message: String) {
                    mRootView.setHighQualitySelected(true)
                }
            })
    }

    /**
     * The loading indicator is dismissed in both callbacks. On success the selection follows the
     * requested quality, not the response data. On failure the selection is left unchanged and the
     * message is shown.
     */
    fun setVideoQualityStatus(iotId:String,quality:Int) {
        mRootView.showLoading("设置中...")
        OldSmartTouchHelper.getInstance().setDeviceProperties("1",iotId,
            StreamVideoQuality(quality),object :ITouchCallBack<DevicePropertiesInfo>{
                override fun success(data: DevicePropertiesInfo) {
                    mRootView.dismissLoading()
                    if (quality <= 0){
                        mRootView.setHighQualitySelected(false)
                    }else{
                        mRootView.setHighQualitySelected(true)
                    }
                }

                override fun faild(code: Int, message: String) {
                    mRootView.dismissLoading()
                    mRootView.showToast(message)
                }

            })
    }
    /**
     * Request body for setVideoQualityStatus; its single field carries the device property name
     * StreamVideoQuality.
     */
    class StreamVideoQuality(val StreamVideoQuality:Int)

    fun setTextureView(textureView: TextureView) {
       mModel.setTextureView(textureView,playType)
    }

    /**
     * Also seeds path, so recording has a target before device info arrives.
     */
    fun setIpcLiveSource(iotId:String,streamVideo:Int){
        path = iotId
        mModel.setIPCLiveDataSource(iotId,streamVideo)
    }
    fun setHlsDataSource(playUrl:String) {
        mModel.sethlsDataSource(playUrl)
    }

    /**
     * Each call launches a new collector and overwrites playStateJob, so onDestroy cancels only
     * the most recent one.
     */
    fun preparePlay() {
        // The state flow is collected on an IO coroutine. Every step that touches the UI switches
        // to the main dispatcher first.
        playStateJob = GlobalScope.launch(Dispatchers.IO) {
            val linkVisualStateFlow = mModel.playStateListener()
            linkVisualStateFlow.collect(object :FlowCollector<LinkVisualStateBean?>{
                override suspend fun emit(bean: LinkVisualStateBean?) {
                   // A null emission throws here and ends the collection.
                   val state = bean!!.state
                    when (state) {
                        2 -> {//读取数据
                            withContext(Dispatchers.Main){
                                mRootView.showConnectTip(0, "获取数据流中...")
                            }

                        }
                        // The model starts playing on the main thread before the loading and
                        // connect tips are dismissed; the log line runs back on IO.
                        3 -> {//播放
                            withContext(Dispatchers.Main){
                                mModel.startPlay()
                                mRootView.dismissLoading()
                                mRootView.dismissConnectTip()
                            }
                            LogUtils.i(TAG, "state:${bean.message}")
                        }
                        // End of playback closes the screen.
                        4-> {
                            withContext(Dispatchers.Main){
                                mRootView?.showToast("播放结束")
                                mRootView?.finishActivity()
                            }
                        }
                        // Shows a retry tip with the error code and stops an active recording;
                        // isRecord is not cleared in this branch.
                        VIDEO_ERROR_STATE -> {
                            withContext(Dispatchers.Main){
                                mRootView.showConnectTip(bean.errorCode, "获取视频流失败是否重试?")
                                if (isRecord) {
                                    mModel.stopRecord()
                                }
                            }
                        }
                        // Clearing isTalk here means onDestroy will not try to close a talk
                        // session that failed to open.
                        TALK_ERROR_STATE -> {  //对讲失败
                            withContext(Dispatchers.Main){
                                isTalk = false
                                mRootView.showToast("对接打开失败，" + bean.errorCode + "请退出重试")
                                mRootView.openSoundResult(false)
                            }
                        }
                        TALK_SUCCESS_STATE ->{//对讲成功
                            withContext(Dispatchers.Main){
                                isTalk = true
                                mRootView.openSoundResult(true)
                            }
                        }

                    }
                }

            })
        }

        mModel.preparePlay()


    }

    /**
     * Recording and talk are stopped while the model is still live, before the listener is
     * removed, the collector is cancelled and the base teardown runs.
     */
    override fun onDestroy() {
        if (isRecord) {
            mModel.stopRecord()
        }
        if (isTalk) {
            mModel.openTalk(false)
        }
        UserService.getInstance().removeOnEventSubscribeListener(eventSubscribeListener)
        playStateJob?.cancel()
        super.onDestroy()
    }

    /**
     * Turning recording on names the file with a local timestamp to the second plus .mp4, so two
     * starts within the same second produce the same name. Turning it off stops the model and
     * shows the success toast without checking a result.
     */
    fun recordVideo(checked: Boolean) {
        isRecord = checked
        if (checked) {
            deviceInfoBody?.let {
                path = it.deviceName
            }
            val timeFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
            val fileName = timeFormat.format(Date()) + ".mp4"
            mModel.recordToFile(path,fileName)
        } else {
            mModel.stopRecord()
            mRootView.showToast("录屏成功")
        }

    }

    /**
     * The flag is reset on every request; only TALK_SUCCESS_STATE sets it to true, so it marks
     * talk the device has confirmed.
     */
    fun openTalk(checked: Boolean) {
        isTalk = false
        mModel.openTalk(checked)
    }

    /**
     * Delegates the wake-up to the model, which reports back through the caller's WeakUpResult.
     */
    fun checkWeakUp(iotId:String,vodType:String,weakUpResult: X7OperateUtils.WeakUpResult) {
        mModel.weakUpX7(iotId,vodType,weakUpResult)
    }
}
