/*
 * Builds a dialog that wraps a subclass's view binding in a shared frame with a title and a button
 * bar, and sets all of it up during construction. The constructor inflates the frame, runs the
 * subclass's initView, inserts its layout, and then applies the title, button names, outside-touch
 * rule and button listener from the BaseDialogView methods. After that, the setters change the
 * frame in place.
 */
package com.my.mymvvm.common.ui.dialogbase

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.my.mymvvm.base.utils.BindingReflex
import com.my.mymvvm.common.R
import com.my.mymvvm.common.databinding.DialogBaseBinding

abstract class BaseDialog<T, VB : ViewBinding> : Dialog, BaseDialogView<VB> {
    constructor(ctx: Context) : super(ctx, R.style.NoBackGroundDialog) {
        // This calls the subclass's initView, dialogTitle and button-name methods before the
        // subclass's own constructor and property initializers run, so those methods cannot use
        // that subclass state.
        initBaseView()
    }

    /**
     * Although it is declared below the constructor, this delegate is set up before the
     * constructor body runs. Its first access in initBaseView inflates the subclass layout by
     * reflection.
     */
    protected val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) {
        BindingReflex.reflexViewBinding(
            javaClass,
            layoutInflater
        )
    }

    private lateinit var mBaseDialogBinding: DialogBaseBinding

    private fun initBaseView(){
        mBaseDialogBinding = DialogBaseBinding.inflate(LayoutInflater.from(context))
        super.setContentView(mBaseDialogBinding.root)
        mBinding.initView()

        addView(mBinding.root)
        // A null title only hides the text here, and setTitle never makes it visible again.
        dialogTitle()?.apply { setTitle(this) }
            ?: run {
                mBaseDialogBinding.dialogBaseTitle.setVisibility(View.GONE)
            }

        setCancelButtonName(cancelButtonName())
        setConfirmButtonName(confirmButtonName())

        // Both names must be null or empty for the divider and the button bar to be hidden.
        if (TextUtils.isEmpty(cancelButtonName())
            && TextUtils.isEmpty(confirmButtonName())) {
            mBaseDialogBinding.dialogButtonContentDiv.setVisibility(View.GONE)
            mBaseDialogBinding.dialogButton.dialogButton.setVisibility(View.GONE)
        }

        setCanceledOnTouchOutside(canceledOnTouchOutside())

        mBaseDialogBinding.dialogButton.dialogButton.setOnClickListener(onDialogButtonListener())
    }


    fun setTitle(name: String?): T {
        mBaseDialogBinding.dialogBaseTitle.setText(name)
        return this as T
    }

    fun setBackgroundnull() {
        mBaseDialogBinding.baseDialogBackground.setBackground(null)
    }

    fun addView(view: View?): T {
        // Index 1 places the view after the frame's first child; ViewGroup throws if
        // dialogBaseView has no child yet.
        mBaseDialogBinding.dialogBaseView.addView(view, 1)
        return this as T
    }

    fun setDialogWidth(dp: Int): T {
        val params = mBaseDialogBinding.dialogBaseView.layoutParams as FrameLayout.LayoutParams
        params.width = dip2px(context, dp)
        return this as T
    }

    fun setCancelButtonEnable(enable: Boolean): T {
        mBaseDialogBinding.dialogButton.dialogButton.setCancelEnable(enable)
        return this as T
    }

    fun setConfirmButtonEnable(enable: Boolean): T {
        mBaseDialogBinding.dialogButton.dialogButton.setConfirmEnable(enable)
        return this as T
    }

    fun setConfirmButtonColor(colorId: Int): T {
        mBaseDialogBinding.dialogButton.dialogButton.setConfirmColor(colorId)
        return this as T
    }

    fun setCancelButtonName(cancelName: String?): T {
        mBaseDialogBinding.dialogButton.dialogButton.setCancelName(cancelName)
        return this as T
    }

    fun setConfirmButtonName(confirmButtonName: String?): T {
        mBaseDialogBinding.dialogButton.dialogButton.setConfirmName(confirmButtonName)
        return this as T
    }

    fun dip2px(context: Context, dpValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

}
