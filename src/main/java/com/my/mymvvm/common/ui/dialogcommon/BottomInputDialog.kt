/*
 * Shows a bottom dialog with one text field. The field is prefilled with message and inputHint
 * when they are non-empty, and 32 is passed to setMaxLength for it. Confirm hands the typed text
 * to InputResult.confirm and cancel calls InputResult.cancel; either way the dialog then dismisses
 * itself.
 */
package com.my.mymvvm.common.ui.dialogcommon

import android.content.Context
import android.text.TextUtils

import com.my.mymvvm.common.databinding.CommonDialogBottomInputBinding
import com.my.mymvvm.common.ui.dialogbase.BaseBottomDialog
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton

class BottomInputDialog(
    ctx: Context,
    var title: String?,  //标题
    var message: String,  //默认值
    var inputHint: String?, //提示值
    var confirmButton: String?,  //确定按钮显示
    var cancelButton: String?,  //取消按钮显示
    var clickListener: InputResult //点击事件
) : BaseBottomDialog<BottomInputDialog, CommonDialogBottomInputBinding>(ctx) {
    init {
        // Runs once per instance during construction, after the constructor properties above have
        // been assigned.
        showTitleAndButton()
    }

    override fun dialogTitle(): String? = title

    override fun confirmButtonName(): String? = confirmButton

    override fun cancelButtonName(): String? = cancelButton

    override fun CommonDialogBottomInputBinding.initView() {
        // TextUtils.isEmpty is true for "", so an empty message leaves the field untouched; a null
        // or empty inputHint likewise keeps the layout's own hint.
        if (!TextUtils.isEmpty(message)) {
            dialogInputEdt.setText(message)
        }
        if (!TextUtils.isEmpty(inputHint)) {
            dialogInputEdt.hint = inputHint
        }
        setMaxLength(dialogInputEdt, 32)
    }

    override fun canceledOnTouchOutside(): Boolean = false

    override fun onDialogButtonListener(): DialogBottomButton.ClickListener {
        return object : DialogBottomButton.ClickListener {
            override fun ConfirmClick() {
                // The text is read from mBinding at click time, so edits made after opening are
                // reported. The listener is called before dismiss.
                clickListener.confirm(mBinding.dialogInputEdt.getText().toString())
                dismiss()
            }

            override fun CancelClick() {
                clickListener.cancel()
                dismiss()
            }
        }
    }

    override fun showDialogClose(): Boolean = false

    /**
     * Caller's callback for the two buttons; confirm receives the field's current text, which may
     * be empty.
     */
    interface InputResult {
        fun confirm(data: String)
        fun cancel()
    }
}
