/*
 * Wraps one cloud video player created for a device and relays its results to a handler as
 * messages, leaving the actual playback to subclasses. Construction creates the player at once, so
 * cloudVideo is already set before any subclass code runs. Subclasses use that player and the
 * shared progress and duration fields. Message deletion goes to a MessageDeleteBusiness, and
 * onDestroy shuts down both the player and that business object.
 */
package com.tuya.smart.ipc.messagecenter

import android.content.Context
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.api.MicroContext
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.ipccamerasdk.msgvideo.ITYCloudVideo
import com.tuya.smart.camera.ipccamerasdk.msgvideo.TYCloudVideoPlayer
import com.tuya.smart.camera.utils.MessageUtil
import com.tuya.smart.ipc.messagecenter.model.IMediaPlayerModel

abstract class CloudVideoBaseModel(ctx: Context?, devId: String, handler: SafeHandler?) : BaseModel(ctx, handler), OnP2PCameraListener,
    IMediaPlayerModel {

    /**
     * Only this class can assign it. It is null until initCloudDevice runs, and the init block
     * runs that during construction.
     */
    protected var cloudVideo: ITYCloudVideo? = null
        private set

    private val deleteBusiness = MessageDeleteBusiness()

    /**
     * Both fields start at 0 and are shared with subclasses, which update them from playback
     * callbacks.
     */
    protected var duration: Int = 0

    protected var progress: Int = 0


    init {
        initCloudDevice(devId)
    }

    /**
     * Replaces any existing player with a new one and creates the cloud device under the
     * application cache directory. The result arrives later as message 10099: 0 and the data on
     * success, or 1 and the error code on failure.
     */
    fun initCloudDevice(devId: String) {
        cloudVideo = TYCloudVideoPlayer()
        cloudVideo?.createCloudDevice(MicroContext.getApplication().cacheDir.path, devId, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                mHandler.sendMessage(MessageUtil.getMessage(10099, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mHandler.sendMessage(MessageUtil.getMessage(10099, 1, errCode))
            }
        })
    }

    open fun registerP2PListener() {
        cloudVideo?.registorOnP2PCameraListener(this)
    }

    open fun unregisterP2PListener() {
        cloudVideo?.removeOnDelegateP2PCameraListener()
    }

    /**
     * Deinitialises the player before destroying the delete business, but the cloudVideo reference
     * itself stays set.
     */
    override fun onDestroy() {
        cloudVideo?.deinitCloudVideo()
        deleteBusiness.onDestroy()
    }

    /**
     * Posts message 11005 with 0 on success and 1 on failure. The listener's Boolean result and
     * string are not passed on.
     */
    fun deleteMessages(ids: String) {
        deleteBusiness.deleteMessages(ids, object : Business.ResultListener<Boolean> {
            override fun onFailure(businessResponse: BusinessResponse?, o: Boolean?, s: String?) {
                mHandler.sendMessage(MessageUtil.getMessage(11005, 1))
            }

            override fun onSuccess(businessResponse: BusinessResponse?, o: Boolean?, s: String?) {
                mHandler.sendMessage(MessageUtil.getMessage(11005, 0))
            }
        })
    }
}
