/*
 * Shows a bottom dialog with a title, a text tip and two buttons. Each button click is forwarded
 * to the caller's DialogBottomButton.ClickListener before the dialog dismisses itself. initView
 * sets the tip from the constructor, and setTipMessage can replace it later. needClose drives
 * showDialogClose, and canceledOnTouchOutside always reports false.
 */
package com.my.mymvvm.common.ui.dialogcommon

import android.content.Context

import com.my.mymvvm.common.databinding.CommonDialogBottomTipBinding
import com.my.mymvvm.common.ui.dialogbase.BaseBottomDialog
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton

/**
 * 底部提示展示
 */
class BottomTipDialog(
    ctx: Context,
    var title: String?,
    var tip: String,
    var confirmButton: String?,
    var cancelButton: String?,
    var clickListener: DialogBottomButton.ClickListener,
    var needClose: Boolean = false
) : BaseBottomDialog<BottomTipDialog, CommonDialogBottomTipBinding>(ctx) {
    init {
        showTitleAndButton()
    }

    override fun dialogTitle(): String? = title

    override fun confirmButtonName(): String? = confirmButton

    override fun cancelButtonName(): String? = cancelButton

    override fun CommonDialogBottomTipBinding.initView() {
        dialogTipTip.setText(tip)
    }

    /**
     * Writes straight to mBinding, so it relies on the binding already existing. It does not
     * update the tip property, which keeps the constructor value.
     */
    fun setTipMessage(message: String) {
        mBinding.dialogTipTip.setText(message)
    }

    override fun onDialogButtonListener(): DialogBottomButton.ClickListener {
        return object : DialogBottomButton.ClickListener {
            override fun ConfirmClick() {
                clickListener.ConfirmClick()
                dismiss()
            }

            override fun CancelClick() {
                clickListener.CancelClick()
                dismiss()
            }

        }
    }

    override fun showDialogClose(): Boolean = needClose

    override fun canceledOnTouchOutside(): Boolean = false
}
