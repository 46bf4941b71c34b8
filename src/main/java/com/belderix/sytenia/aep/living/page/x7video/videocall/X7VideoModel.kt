/*
 * Runs the media side of a video-call page for one device. Two players are built up front, a live
 * IPC player and an HLS player, and the data-source setters release and null whichever one the
 * chosen source does not use. playStateListener attaches listeners only to the players and
 * intercom that exist when it runs, so a data source must be set before the flow is collected. All
 * player and talk events go out through one flow of a single shared state bean. Device wake-up
 * requests repeat until one succeeds or onDestroy drops the caller's callback.
 */
package com.belderix.sytenia.aep.living.page.x7video.videocall

import android.view.TextureView

import com.aliyun.iotx.linkvisual.media.audio.AudioParams
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomException
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomV2
import com.aliyun.iotx.linkvisual.media.audio.listener.LiveIntercomV2Listener
import com.aliyun.iotx.linkvisual.media.video.PlayerException
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener
import com.aliyun.iotx.linkvisual.media.video.player.ExoHlsPlayer
import com.aliyun.iotx.linkvisual.media.video.player.LivePlayer
import com.belderix.sytenia.aep.living.page.x7video.LinkVisualStateBean
import com.belderix.sytenia.aep.living.page.x7video.X7OperateUtils
import com.belderix.sytenia.aep.living.page.x7video.retrofit.ApiHelper
import com.belderix.sytenia.aep.living.page.x7video.retrofit.ApiServices
import com.belderix.sytenia.aep.living.qualerix.base.BaseModel
import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import com.belderix.sytenia.aep.utils.BaseUtils

import java.io.File
import java.text.SimpleDateFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose

class X7VideoModel : BaseModel(), X7VideoContract.IX7VideoModel, X7OperateUtils.WeakUpResult {

    /**
     * Both players exist from construction; after the first source or view choice only one stays
     * non-null, and no code here recreates the other.
     */
    var player: LivePlayer? = LivePlayer(BaseUtils.getApplicationContext())
    var exoHlsPlayer: ExoHlsPlayer? = ExoHlsPlayer(BaseUtils.getApplicationContext())
    val apiService: ApiServices = ApiHelper.get().api()
    var liveIntercomV2: LiveIntercomV2? = null
    var weakUpResult: X7OperateUtils.WeakUpResult? = null
    /**
     * Negative error codes and 200 share the state field with player states 1 to 4, so a collector
     * tells them apart by value alone.
     */
    val VIDEO_ERROR_STATE = -1
    val TALK_ERROR_STATE = -2
    val TALK_SUCCESS_STATE = 200
    /**
     * Kept so the delayed retry in weakUp can repeat the same wake-up request.
     */
    var iotId = ""
    var platform = ""

    override fun setTextureView(textureView: TextureView, playType: String) {

        // Only the exact string "hls" picks the HLS player; any other value keeps the live player
        // and discards the HLS one.
        if (playType == "hls") {
            exoHlsPlayer?.setTextureView(textureView)
            player?.release()
            player = null
        } else {
            exoHlsPlayer?.release()
            exoHlsPlayer = null
            player?.setTextureView(textureView)
            player?.setVideoScalingMode(1)
        }
    }

    /**
     * Each call builds a new single-talk intercom for the same device, which openTalk and
     * playStateListener then use.
     */
    override fun setIPCLiveDataSource(iotId: String, streamType: Int) {
        exoHlsPlayer?.release()
        exoHlsPlayer = null
        player?.setIPCLiveDataSource(iotId, streamType)
        liveIntercomV2 = LiveIntercomV2(
            BaseUtils.getApplicationContext(),
            iotId,
            LiveIntercomV2.LiveIntercomMode.SingleTalk,
            AudioParams.AUDIOPARAM_MONO_8K_G711A
        )
    }

    override fun sethlsDataSource(playUrl: String) {
        exoHlsPlayer?.setDataSource(playUrl)
        player?.release()
        player = null
    }

    /**
     * Every callback changes the same bean and sends it again, so a collector that keeps a
     * reference will see it change on later events.
     */
    override suspend fun playStateListener(): Flow<LinkVisualStateBean> = hasCallbackFlow {

        // The starting values are never sent on their own. errorCode is set only by error paths,
        // so after an error a later state change still carries the old code.
        var linkVisualState = LinkVisualStateBean(2, "STATE_BUFFERING", 0)

        player?.setOnPlayerStateChangedListener { playState ->
            linkVisualState.state = playState
            // State values outside 1 to 4 still update the state, but the message stays as it was.
            when (playState) {
                1 -> {
                    linkVisualState.message = "STATE_IDLE"
                }
                2 -> {
                    linkVisualState.message = "STATE_BUFFERING"
                }
                3 -> {
                    linkVisualState.message = "STATE_READY"
                }
                4 -> {
                    linkVisualState.message = "STATE_ENDED"
                }
            }
            trySend(linkVisualState)
        }

        player?.setOnErrorListener(object : OnErrorListener {
            override fun onError(exception: PlayerException) {
                linkVisualState.state = VIDEO_ERROR_STATE
                linkVisualState.errorCode = exception.code
                linkVisualState.message = exception.message
                trySend(linkVisualState)
            }
        })

        // Starting on prepare means a single preparePlay call is enough to begin playback once the
        // source is ready.
        player?.setOnPreparedListener(object : OnPreparedListener {
            override fun onPrepared() {
                player?.start()
            }
        })

        exoHlsPlayer?.setOnPlayerStateChangedListener { playState ->
            linkVisualState.state = playState
            when (playState) {
                1 -> {
                    linkVisualState.message = "STATE_IDLE"
                }
                2 -> {
                    linkVisualState.message = "STATE_BUFFERING"
                }
                3 -> {
                    linkVisualState.message = "STATE_READY"
                }
                4 -> {
                    linkVisualState.message = "STATE_ENDED"
                }
            }
            trySend(linkVisualState)
        }

        exoHlsPlayer?.setOnErrorListener(object : OnErrorListener {
            override fun onError(exception: PlayerException) {
                linkVisualState.state = VIDEO_ERROR_STATE
                linkVisualState.errorCode = exception.code
                linkVisualState.message = exception.message
                trySend(linkVisualState)
            }
        })

        exoHlsPlayer?.setOnPreparedListener(object : OnPreparedListener {
            override fun onPrepared() {
                exoHlsPlayer?.start()
            }
        })

        //监听视频通话的连接状态
        liveIntercomV2?.setLiveIntercomV2Listener(object : LiveIntercomV2Listener {
            override fun onTalkReady() {
                LogUtils.i("talk ready")
                linkVisualState.state = TALK_SUCCESS_STATE
                trySend(linkVisualState)
            }

            override fun onError(e: LiveIntercomException) {
                LogUtils.i("talk error:" + e.code + "  message:" + e.localizedMessage)
                //通话连接错误，停止录制
                stopRecord()
                linkVisualState.state = TALK_ERROR_STATE
                linkVisualState.errorCode = e.code
                linkVisualState.message = e.message
                trySend(linkVisualState)
            }

            // Microphone buffers are ignored here.
            override fun onRecordBufferReceived(p0: ByteArray?, p1: Int, p2: Int) {
                return
            }

            override fun onRecordStart() {
                LogUtils.i("talk onRecordStart")
            }

            override fun onRecordEnd() {
                LogUtils.i("talk onRecordEnd")
            }
        })

        // Suspends until the collector cancels; the listeners stay attached to the players after
        // that.
        awaitClose {
            LogUtils.i(TAG, "-----awaitClose-----")
        }
    }

    /**
     * These calls reach whichever player is still non-null, which is usually just one.
     */
    override fun stopPlay() {
        player?.stop()
        exoHlsPlayer?.stop()
    }

    override fun startPlay() {
        player?.start()
        exoHlsPlayer?.start()
    }

    override fun preparePlay() {
        player?.prepare()
        exoHlsPlayer?.prepare()
    }

    override fun recordToFile(deviceName: String, fileName: String) {
        // The file goes into the device's record folder. The HLS player has no recording path
        // here.
        player?.startRecordingContent(File(ManagerLocalAdress.getX7RecordPath(deviceName) + "/" + fileName))
    }

    override fun stopRecord() {
        player?.stopRecordingContent()
    }

    override fun getRecordTime(): String {
        LogUtils.i("get record time:" + player?.currentRecordingContentDuration)
        // SimpleDateFormat reads the number as milliseconds, so 83000 formats as 01分23秒; hours are
        // dropped, so the text wraps after 59分59秒.
        return SimpleDateFormat("mm分ss秒").format(player?.currentRecordingContentDuration)
    }

    override fun onStart() {

    }

    /**
     * 打开或关闭视频通话
     */
    override fun openTalk(needSend: Boolean) {
        // Does nothing until setIPCLiveDataSource has created the intercom.
        if (needSend) {
            liveIntercomV2?.start()
        } else {
            liveIntercomV2?.stop()
        }
    }

    /**
     * 唤醒X7
     */
    override fun weakUpX7(iotId: String, platform: String, weakUpResult: X7OperateUtils.WeakUpResult?) {
        this.iotId = iotId
        this.platform = platform
        this.weakUpResult = weakUpResult
        // Passing this model as the listener sends the result to weakUp below, which decides
        // whether to retry or to notify the caller.
        X7OperateUtils.instance.X7WeakUp(iotId, platform, this)
    }

    /**
     * Clearing weakUpResult is what ends the wake-up retry loop, because the delayed coroutine
     * checks it before sending again.
     */
    override fun onDestroy() {
        player?.stop()
        player?.release()
        exoHlsPlayer?.stop()
        exoHlsPlayer?.release()
        liveIntercomV2?.stop()
        weakUpResult = null
    }

    /**
     * 唤醒结果：未唤醒时2秒后重新唤醒，唤醒成功后通知回调
     */
    override fun weakUp(weaked: Boolean) {
        // The retry runs on GlobalScope, so it is not tied to any lifecycle. Only the null check
        // after the 2000 ms delay stops it, and the caller never hears about a failure.
        if (!weaked) {
            GlobalScope.launch(Dispatchers.IO) {
                delay(2000L)
                if (weakUpResult != null) {
                    X7OperateUtils.instance.X7WeakUp(iotId, platform, this@X7VideoModel)
                }
            }
        } else {
            // Only success is forwarded, and always as true.
            weakUpResult?.weakUp(true)
        }
    }
}
