/*
 * Plays the audio of a device's cloud messages through the inherited player and turns each player
 * callback into a handler message. Each play call passes two callbacks: the first reports whether
 * playback started (11001), and the second runs when playback ends, closing audio before it posts
 * 10104. Audio buffer callbacks store the latest progress and duration in the shared fields.
 * playAudioFromProgress reads the stored progress to continue where the last buffer left off, and
 * resetProgress clears it.
 */
package com.tuya.smart.ipc.messagecenter

import android.content.Context
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack
import com.tuya.smart.ipc.messagecenter.model.ICameraAudioModel
import com.tuyasmart.stencil.utils.MessageUtil
import java.nio.ByteBuffer

class CameraAudioModel(ctx: Context?,
                       devId: String,
                       safeHandler: SafeHandler?) : CloudVideoBaseModel(ctx, devId, safeHandler),
    ICameraAudioModel, OnP2PCameraListener {

    /**
     * Starts at the stored progress, not at a time the caller gives. For example, if the last
     * audio buffer reported progress 12, playback starts from 12; after resetProgress it starts
     * from 0.
     */
    override fun playAudioFromProgress(audioUrl: String, encryptKey: String) {
        cloudVideo?.playAudio(audioUrl, progress, encryptKey, object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                mHandler.sendMessage(MessageUtil.getMessage(11001, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                mHandler.sendMessage(MessageUtil.getMessage(11001, 1, errCode))
            }
        }, object : OperationCallBack {
            // On both success and failure, audio is closed before the handler is notified.
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                cloudVideo?.audioClose()
                mHandler.sendMessage(MessageUtil.getMessage(10104, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                cloudVideo?.audioClose()
                mHandler.sendMessage(MessageUtil.getMessage(10104, 1, errCode))
            }
        })
    }

    /**
     * Clears only progress; duration keeps its last reported value.
     */
    override fun resetProgress() {
        progress = 0
    }

    /**
     * Uses the same two callbacks as playAudioFromProgress but starts at the given playTime. The
     * stored progress does not change until the next audio buffer arrives.
     */
    override fun playAudio(audioUrl: String, encryptKey: String, playTime: Int) {
        cloudVideo?.playAudio(audioUrl, playTime, encryptKey, object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                mHandler.sendMessage(MessageUtil.getMessage(11001, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                mHandler.sendMessage(MessageUtil.getMessage(11001, 1, errCode))
            }
        }, object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                cloudVideo?.audioClose()
                mHandler.sendMessage(MessageUtil.getMessage(10104, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                cloudVideo?.audioClose()
                mHandler.sendMessage(MessageUtil.getMessage(10104, 1, errCode))
            }
        })
    }

    /**
     * Pause, resume and stop each report with their own message code (11002, 11003, 11004): 0 and
     * the data on success, or 1 and the error code on failure.
     */
    override fun pauseAudio() {
        cloudVideo?.pauseAudio(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                mHandler.sendMessage(MessageUtil.getMessage(11002, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                mHandler.sendMessage(MessageUtil.getMessage(11002, 1, errCode))
            }
        })
    }

    override fun resumeAudio() {
        cloudVideo?.resumeAudio(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                mHandler.sendMessage(MessageUtil.getMessage(11003, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                mHandler.sendMessage(MessageUtil.getMessage(11003, 1, errCode))
            }
        })
    }

    /**
     * Unlike the end-of-playback callbacks in the play methods, this callback does not call
     * audioClose.
     */
    override fun stopAudio() {
        cloudVideo?.stopAudio(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                mHandler.sendMessage(MessageUtil.getMessage(11004, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                mHandler.sendMessage(MessageUtil.getMessage(11004, 1, errCode))
            }
        })
    }

    override fun receiveFrameDataForMediaCodec(avChannel: Int, buf: ByteArray?, length: Int, pFrmNo: Int, pFrmInfoBuf: ByteArray?, isIframe: Boolean, codecId: Int) {
        TODO("not implemented")
    }

    override fun onReceiveFrameYUVData(sessionId: Int, y: ByteBuffer?, u: ByteBuffer?, v: ByteBuffer?, width: Int, height: Int, nFrameRate: Int, nIsKeyFrame: Int, timestamp: Long, nProgress: Long, nDuration: Long, camera: Any?) {
        TODO("not implemented")
    }

    /**
     * For each audio buffer, narrows both positions to Int, stores them for playAudioFromProgress
     * and posts message 10100 with a map of the two values.
     */
    override fun onReceiveAudioBufferData(nSampleRate: Int, nChannelNum: Int, nBitWidth: Int, nTimeStamp: Long, progress: Long, duration: Long) {
        // A buffer that reports both values as 0 is dropped, so it cannot reset the stored
        // position. Progress 0 with duration 30 is not both zero, so it passes and is stored.
        if (progress == 0L && duration == 0L) {
            return
        }

        this.progress = progress.toInt()
        this.duration = duration.toInt()

        // Example: progress 5000 and duration 30000 set the fields to 5000 and 30000 and produce
        // the map {progress=5000, duration=30000}.
        val map: MutableMap<String, Long?> = HashMap(2)
        map["progress"] = progress
        map["duration"] = duration

        mHandler.sendMessage(MessageUtil.getMessage(10100, 0, map))
    }

    /**
     * Session status changes are ignored.
     */
    override fun onSessionStatusChanged(camera: Any?, sessionId: Int, sessionStatus: Int) {

    }

    companion object
}
