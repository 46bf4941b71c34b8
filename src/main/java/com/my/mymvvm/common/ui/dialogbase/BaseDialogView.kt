/*
 * Declares what a dialog supplies to its base: the title, the button labels, the touch-outside and
 * close-button flags, a button click listener, and an extension that fills in the view binding.
 */
package com.my.mymvvm.common.ui.dialogbase

import androidx.viewbinding.ViewBinding

interface BaseDialogView<VB : ViewBinding> {
    //dialog标题
    fun dialogTitle(): String?

    //初始化dialog内的view
    fun VB.initView()

    // 确定按钮名称
    fun confirmButtonName(): String?

    // 取消按钮名称
    fun cancelButtonName(): String?

    // 点击外部是否可以dismiss
    fun canceledOnTouchOutside(): Boolean

    // dialog底部按钮点击事件
    fun onDialogButtonListener(): DialogBottomButton.ClickListener

    // 是否显示dialog右上角关闭按钮
    fun showDialogClose(): Boolean
}
