/*
 * Plays a device's cloud message video through the inherited player and keeps a local playback
 * state that callers can query. bindCameraView gives the player a view listener, and
 * registerP2PListener routes frame callbacks to this model. Play, pause, resume, stop and mute all
 * return at once when there is no player. The state changes only inside player callbacks, so it
 * shows the last confirmed result, not the last request. Each frame posts its progress and
 * duration as message 10100.
 */
package com.tuya.smart.ipc.messagecenter

import android.content.Context
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.utils.MessageUtil
import com.tuya.smart.ipc.messagecenter.model.ICameraVideoPlayModel
import java.nio.ByteBuffer

class CameraVideoModel(ctx: Context, deviceId: String, handler: SafeHandler) :
    CloudVideoBaseModel(ctx, deviceId, handler), OnP2PCameraListener, ICameraVideoPlayModel {

    /**
     * Starts as STATE_IDLE. A failed pause, resume or stop leaves it unchanged.
     */
    private var state = PlaybackState.STATE_IDLE

    override fun bindCameraView(monitor: IRegistorIOTCListener) {
        cloudVideo ?: return
        cloudVideo?.generateCloudCameraView(monitor)
    }

    /**
     * Passes two callbacks. The first sets PLAYING or ERROR and posts 10101 with 0 or 1. The
     * second runs when playback ends: it closes audio, posts 10104, and sets COMPLETED only on
     * success.
     */
    override fun playVideo(videoUrl: String, playTime: Int, encryptKey: String) {
        cloudVideo ?: return
        cloudVideo?.playVideo(videoUrl, playTime, encryptKey, object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                state = PlaybackState.STATE_PLAYING
                mHandler.sendMessage(MessageUtil.getMessage(10101, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                state = PlaybackState.STATE_ERROR
                mHandler.sendMessage(MessageUtil.getMessage(10101, 1))
            }
        }, object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                state = PlaybackState.STATE_COMPLETED
                cloudVideo?.audioClose()
                mHandler.sendMessage(MessageUtil.getMessage(10104, 0))
            }

            // A failed end leaves the state unchanged, so isPlaying keeps giving its previous
            // answer.
            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                cloudVideo?.audioClose()
                mHandler.sendMessage(MessageUtil.getMessage(10104, 1))
            }
        })
    }

    override fun pauseVideo() {
        cloudVideo ?: return
        cloudVideo?.pauseVideo(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                state = PlaybackState.STATE_PAUSED
                mHandler.sendMessage(MessageUtil.getMessage(10102, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                mHandler.sendMessage(MessageUtil.getMessage(10102, 1))
            }
        })
    }

    override fun resumeVideo() {
        cloudVideo ?: return
        cloudVideo?.resumeVideo(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                state = PlaybackState.STATE_PLAYING
                mHandler.sendMessage(MessageUtil.getMessage(10103, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                mHandler.sendMessage(MessageUtil.getMessage(10103, 1))
            }
        })
    }

    /**
     * Success posts 10104, the same code the play end callback uses, so the handler cannot tell a
     * stop from a completion. The state here becomes STATE_STOP rather than STATE_COMPLETED.
     */
    override fun stopVideo() {
        cloudVideo ?: return
        cloudVideo?.stopVideo(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                state = PlaybackState.STATE_STOP
                mHandler.sendMessage(MessageUtil.getMessage(10104, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                mHandler.sendMessage(MessageUtil.getMessage(10104, 1))
            }
        })
    }

    /**
     * True only after a confirmed start or resume. Requests that have not yet had a callback do
     * not count.
     */
    override fun isPlaying(): Boolean {
        return state == PlaybackState.STATE_PLAYING
    }

    override fun getState(): PlaybackState = state

    /**
     * Posts progress and duration for every frame without storing them. There is no zero check, so
     * a frame with both values at 0 is still posted.
     */
    override fun onReceiveFrameYUVData(sessionId: Int, y: ByteBuffer, u: ByteBuffer, v: ByteBuffer, width: Int, height: Int, nFrameRate: Int, nIsKeyFrame: Int, timestamp: Long, nProgress: Long, nDuration: Long, camera: Any) {
        val map: MutableMap<String, Long> = HashMap(2)
        map["progress"] = nProgress
        map["duration"] = nDuration
        mHandler.sendMessage(MessageUtil.getMessage(10100, 0, map))
    }

    override fun receiveFrameDataForMediaCodec(avChannel: Int, buf: ByteArray, length: Int, pFrmNo: Int, pFrmInfoBuf: ByteArray, isIframe: Boolean, codecId: Int) {}

    override fun onSessionStatusChanged(camera: Any, sessionId: Int, sessionStatus: Int) {}

    override fun onReceiveAudioBufferData(nSampleRate: Int, nChannelNum: Int, nBitWidth: Int, nTimeStamp: Long, progress: Long, duration: Long) {}

    /**
     * Playback phases, set only by this model's callbacks. STATE_IDLE is the starting value, and
     * no callback sets it again.
     */
    enum class PlaybackState {
        /**
         * 正在播放
         */
        STATE_PLAYING,

        /**
         * 暂停
         */
        STATE_PAUSED,

        /**
         * 停止
         */
        STATE_STOP,

        /**
         * 异常
         */
        STATE_ERROR,

        /**
         * 播放结束
         */
        STATE_COMPLETED,

        /**
         * 未开始播放
         */
        STATE_IDLE

    }

    /**
     * The player receives 0 to unmute and 1 to mute.
     */
    override fun unmute() {
        setMute(0)
    }

    override fun mute() {
        setMute(1)
    }

    /**
     * Registers this instance, so frame and audio callbacks reach this class's overrides.
     */
    override fun registerP2PListener() {
        cloudVideo?.registorOnP2PCameraListener(this)
    }

    /**
     * Posts message 10105 with 0 and the data on success, or 1 alone on failure. The mute value is
     * not kept locally.
     */
    private fun setMute(muteState: Int) {
        cloudVideo ?: return
        cloudVideo?.setCloudVideoMute(muteState, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                mHandler.sendMessage(MessageUtil.getMessage(10105, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mHandler.sendMessage(MessageUtil.getMessage(10105, 1))
            }

        })
    }
}
