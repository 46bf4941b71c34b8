/*
 * Shows a modal loading dialog with an optional message, tied to the Activity passed in. Both show
 * and dismiss check that Activity's state first, so calls made after it starts finishing do
 * nothing.
 */
package com.my.mymvvm.common.ui.dialogcommon

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import com.my.mymvvm.base.ktx.gone
import com.my.mymvvm.base.ktx.visible
import com.my.mymvvm.common.R
import com.my.mymvvm.common.databinding.CommonDialogLoadingBinding
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils

class LoadingDialog(ctx: Activity, loadText: String?) : Dialog(ctx, R.style.NoBackGroundDialog) {
    private val mActivity: Activity = ctx
    private val mLoadingDialogBinding =
        CommonDialogLoadingBinding.inflate(LayoutInflater.from(ctx))

    init {
        initView(loadText)
    }

    fun initView(loadText: String?) {
        super.setContentView(mLoadingDialogBinding.root)
        setCanceledOnTouchOutside(false)
        setLoadingText(loadText)
    }

    fun setLoadingText(loadTextString: String?) {
        // Null or empty text hides the label instead of leaving a blank line.
        if (TextUtils.isEmpty(loadTextString)) {
            mLoadingDialogBinding.loadText.gone()
        } else {
            mLoadingDialogBinding.loadText.visible()
            mLoadingDialogBinding.loadText.text = loadTextString
        }
    }

    override fun show() {
        // Showing is skipped for a finishing or destroyed Activity and when the dialog is already
        // visible, so repeated show calls do nothing.
        if (!mActivity.isFinishing && !mActivity.isDestroyed && !isShowing) {
            super.show()
            LogUtils.i("loading show :$this")
        }
    }

    override fun dismiss() {
        // Closing is likewise skipped once the Activity is finishing or destroyed, and when the
        // dialog is not showing.
        if (!mActivity.isFinishing && !mActivity.isDestroyed && isShowing) {
            super.dismiss()
            LogUtils.i("loading dismiss :$this")
        }
    }

}
