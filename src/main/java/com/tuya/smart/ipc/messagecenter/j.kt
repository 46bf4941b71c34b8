/*
 * Presenter that passes a string of message ids to a MessageDeleteModel for deletion and finishes
 * its view's activity when message 11005 arrives with arg1 == 0.
 */
package com.tuya.smart.ipc.messagecenter

import android.content.Context
import android.os.Message
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.ipc.messagecenter.view.ICameraPhotoView

class j(context: Context, view: ICameraPhotoView) :
    BasePresenter(context) {

    private var a: MessageDeleteModel? = null

    private var b: ICameraPhotoView? = view

    fun a(ids: String) {
        a?.deleteMessages(ids)
    }

    override fun onDestroy() {
        a?.onDestroy()
        super.onDestroy()
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg?.what == 11005) {
            if (msg?.arg1 == 0) {
                b?.finishActivity()
            }
        }
        return super.handleMessage(msg)
    }

    /**
     * Must stay below the declaration of a, or its null initializer would replace the model.
     */
    init {
        a = MessageDeleteModel(context, mHandler)
    }
}
