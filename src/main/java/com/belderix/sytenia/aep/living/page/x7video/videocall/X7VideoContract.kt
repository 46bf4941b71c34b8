/*
 * Defines the model and view contracts for the video call screen. The model handles playback
 * sources, talk, recording and device wake-up, and the view shows loading, toasts, connection tips
 * and quality selection. Playback state reaches callers as a Flow of LinkVisualStateBean rather
 * than through a callback.
 */
package com.belderix.sytenia.aep.living.page.x7video.videocall

import android.view.TextureView

import com.belderix.sytenia.aep.living.page.x7video.LinkVisualStateBean
import com.belderix.sytenia.aep.living.page.x7video.X7OperateUtils
import com.belderix.sytenia.aep.living.qualerix.base.IModel
import com.belderix.sytenia.aep.living.qualerix.base.IView

import kotlinx.coroutines.flow.Flow

interface X7VideoContract {
    interface IX7VideoModel : IModel {
        fun openTalk(open: Boolean)
        fun setTextureView(textureView: TextureView, playType: String)
        fun setIPCLiveDataSource(iotId: String, streamType: Int)
        fun sethlsDataSource(playUrl: String)
        fun startPlay()
        fun preparePlay()
        fun stopPlay()
        fun getRecordTime(): String
        fun recordToFile(deviceName: String, fileName: String)
        fun stopRecord()
        /**
         * weakUpResult is nullable, so a caller may pass no result callback.
         */
        fun weakUpX7(
            iotId: String,
            platform: String,
            weakUpResult: X7OperateUtils.WeakUpResult?
        )

        /**
         * The function is suspend, so it can only be called from a coroutine, and the returned
         * Flow must be collected there as well.
         */
        suspend fun playStateListener(): Flow<LinkVisualStateBean>
    }

    interface IX7VideoView : IView {
        fun showLoading(message: String)
        fun dismissLoading()

        fun showToast(message: String)

        fun finishActivity()

        /**
         * Reports whether opening sound succeeded, so the view can react to a failure.
         */
        fun openSoundResult(success: Boolean)
        fun setHighQualitySelected(selected: Boolean)

        /**
         * Carries a numeric code alongside the text, and dismissConnectTip hides the tip again.
         */
        fun showConnectTip(code: Int, message: String)

        fun dismissConnectTip()
    }
}
