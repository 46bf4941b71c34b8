/*
 * Builds a dialog anchored to the bottom of the screen that wraps a subclass's own view binding
 * inside a shared frame with a title, a close icon and a button bar. Construction inflates the
 * frame, inserts the subclass layout and sets the window to full width at the bottom. The title,
 * buttons and close icon are set up only when showTitleAndButton is called, using the values the
 * subclass returns from the BaseDialogView methods. Two helpers convert dp to pixels and limit
 * EditText input by a weighted length.
 */
package com.my.mymvvm.common.ui.dialogbase

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.my.mymvvm.base.ktx.gone
import com.my.mymvvm.base.ktx.visible
import com.my.mymvvm.base.utils.BindingReflex
import com.my.mymvvm.common.R
import com.my.mymvvm.common.databinding.DialogBottomBaseBinding
import java.io.UnsupportedEncodingException

abstract class BaseBottomDialog<T, VB : ViewBinding>(ctx: Context) : Dialog(ctx,
    R.style.BottomDialogStyle), BaseDialogView<VB> {
    /**
     * Built by reflection on first access, which happens in initBaseView during construction; NONE
     * means no locking is used for that first build.
     */
    val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) {
        BindingReflex.reflexViewBinding(
            javaClass,
            layoutInflater
        )
    }

    init {
        // Runs during construction; the mBaseDialogBinding declaration below has no initializer,
        // so nothing overwrites the value this assigns.
        initBaseView()
    }

    private lateinit var mBaseDialogBinding: DialogBottomBaseBinding

    private fun initBaseView(){
        mBaseDialogBinding = DialogBottomBaseBinding.inflate(LayoutInflater.from(context))
        val window = window
        // Must come before setContentView below, because Android rejects requestFeature once
        // content has been added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        super.setContentView(mBaseDialogBinding.root)

        mBaseDialogBinding.baseDialogBackground.setBackgroundResource(R.drawable.dialog_bottom_bg)
        // First access to mBinding, so this is where the subclass layout is inflated and placed
        // into the frame.
        addView(mBinding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The constructor does not call this, so it must be called before the dialog is shown; each
     * call runs initView again.
     */
    fun showTitleAndButton(){
        mBinding.initView()

        // A null title hides both the title text and withTitleView; a non-null one goes through
        // setTitle, which shows them.
        dialogTitle()?.apply { setTitle(this) }
            ?: run {
                mBaseDialogBinding.dialogBaseTitle.gone()
                mBaseDialogBinding.withTitleView.gone()
            }
        setCancelButtonName(cancelButtonName())
        setConfirmButtonName(confirmButtonName())

        // TextUtils.isEmpty treats null and "" alike, so the button bar is hidden only when
        // neither name has text.
        if (TextUtils.isEmpty(cancelButtonName())
            && TextUtils.isEmpty(confirmButtonName())) {
            mBaseDialogBinding.dialogButton.dialogButton.gone()
        }

        if(showDialogClose()){
            mBaseDialogBinding.dialogClose.visible()
        }else{
            mBaseDialogBinding.dialogClose.gone()
        }


        setCanceledOnTouchOutside(canceledOnTouchOutside())

        mBaseDialogBinding.dialogButton.dialogButton.setOnClickListener(onDialogButtonListener())
        mBaseDialogBinding.dialogClose.setOnClickListener {  this@BaseBottomDialog.dismiss() }
    }

    fun setTitle(name: String?): T {
        mBaseDialogBinding.dialogBaseTitle.setText(name)
        // Makes the title views visible again, so a title set later still appears after a null
        // dialogTitle() hid them.
        mBaseDialogBinding.dialogBaseTitle.visible()
        mBaseDialogBinding.withTitleView.visible()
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
        // Adding 0.5 rounds to the nearest pixel: at density 1.5, 15 dp gives 22.5 + 0.5 = 23.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun setMaxLength(editText: EditText, length: Int) {
        // 最大值长度过滤
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            // The text is trimmed before it is measured. If it is cut, setText fires this watcher
            // again, but the shorter text already fits, so it stops after one round, with the
            // cursor at the end.
            override fun afterTextChanged(editable: Editable?) {
                val str = editable.toString().trim()
                if (!TextUtils.isEmpty(str)) {
                    val rs = getLimitInput(str, length)
                    // An empty result, as when the first character already exceeds the limit,
                    // leaves the text unchanged.
                    if (!TextUtils.isEmpty(rs) && rs != str) {
                        editText.setText(rs)
                        editText.setSelection(rs.length)
                    }
                }
            }
        })
    }

    /**
     * 获取截取后的字符串
     * @param inputStr 原始字符串
     * @param maxLen 最大长度,中文计为2,字母/数字计为1
     * @return 截取后的字符串
     */
    fun getLimitInput(inputStr: String, maxLen: Int): String {
        val strLength = inputStr.length
        var subString: String
        var resetLength = 0
        var i = 0
        while (i < strLength) {
            // Steps one code point at a time, so a surrogate pair is measured and cut as one unit.
            val charLen = Character.charCount(inputStr.codePointAt(i))
            subString = inputStr.substring(i, i + charLen)
            try {
                // Weights by UTF-8 size: 1-byte and 4-byte code points count 1, and 2-byte and
                // 3-byte ones count 2. For "ab中文" with maxLen 4 the running totals are 1, 2, 4 and
                // 6, so 文 goes over the limit and "ab中" is returned.
                if (subString.toByteArray(charset("UTF-8")).size == 3) {
                    //中文则加2,字母/数字加1
                    resetLength += 2
                } else if (subString.toByteArray(charset("UTF-8")).size != 2) {
                    resetLength += 1
                } else {
                    resetLength += 2
                }
                if (resetLength > maxLen) {
                    // 加上当前字符已经超过最大长度,则截取至当前字符的前一个
                    return inputStr.substring(0, i)
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                return ""
            }
            i += charLen
        }
        return inputStr
    }
}
