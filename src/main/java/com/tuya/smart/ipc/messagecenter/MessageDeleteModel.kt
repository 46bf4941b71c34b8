/*
 * Deletes panel messages through a MessageDeleteBusiness and reports the result to the handler as
 * message 11005, with 0 for success and 1 for failure. The business's result value is not passed
 * on.
 */
package com.tuya.smart.ipc.messagecenter

import android.content.Context
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.camera.utils.MessageUtil

/**
 * 消息面板删除消息业务实现
 */
class MessageDeleteModel(context: Context, safeHandler: SafeHandler) : BaseModel(context, safeHandler) {

    /**
     * Owned by this model and released in onDestroy.
     */
    private val messageDeleter = MessageDeleteBusiness()

    fun deleteMessages(ids: String) {
        messageDeleter.deleteMessages(ids, object : Business.ResultListener<Boolean> {
            override fun onFailure(businessResponse: BusinessResponse?, o: Boolean?, s: String?) {
                mHandler.sendMessage(MessageUtil.getMessage(11005, 1))
            }

            override fun onSuccess(businessResponse: BusinessResponse?, o: Boolean?, s: String?) {
                mHandler.sendMessage(MessageUtil.getMessage(11005, 0))
            }
        })
    }


    /**
     * Releases only the delete business, which is the only resource this model holds.
     */
    override fun onDestroy() {
        messageDeleter.onDestroy()
    }
}
