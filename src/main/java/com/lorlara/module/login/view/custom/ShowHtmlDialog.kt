/*
 * Shows a dialog titled with the user service agreement, whose body is a bundled HTML asset
 * rendered as styled text in a TextView. initView reads the asset through getData and passes the
 * result to Html.fromHtml. A single confirm button dismisses the dialog. Touching outside does not
 * cancel it, and no close control is requested.
 */
package com.lorlara.module.login.view.custom

import android.content.Context
import android.os.Build
import android.text.Html
import com.lorlara.module.login.R
import com.lorlara.module.login.databinding.LoginDialogShowhtmlBinding
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.common.ui.dialogbase.BaseDialog
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import java.io.BufferedReader
import java.io.InputStreamReader

class ShowHtmlDialog(ctx: Context) : BaseDialog<ShowHtmlDialog, LoginDialogShowhtmlBinding>(ctx) {

    override fun dialogTitle(): String {
        return BaseApplication.application.getString(R.string.login_user_service_agreement_title)
    }

    override fun confirmButtonName(): String {
        return BaseApplication.application.getString(R.string.confirm)
    }

    /**
     * No cancel button name is supplied, and CancelClick below is left empty to match.
     */
    override fun cancelButtonName(): String? {
        return null
    }

    override fun LoginDialogShowhtmlBinding.initView() {
        val binding = this
        // Html.fromHtml with a flags argument exists only from API 24; older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // If getData returns null, the string template turns it into the text "null", which is
            // then shown as the dialog body.
            binding.loginHtmlContent.text = Html.fromHtml("${getData()}",Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.loginHtmlContent.text = Html.fromHtml("${getData()}")
        }
    }

    /**
     * Reads the whole bundled "lorlara.html" asset as text. Returns null if opening or reading
     * throws.
     */
    fun getData(): StringBuffer? {
        val sb = StringBuffer()
        try {
            // Opens the asset through the application's resources, not the dialog's context, so
            // the read does not depend on ctx.
            val isr = InputStreamReader(
                BaseApplication.application.getResources().getAssets().open("lorlara.html")
            )
            val br = BufferedReader(isr)
            // Each read fills at most 1024 chars. Only count chars are appended, so a final short
            // read of, say, 300 chars never copies leftover content from the previous pass.
            val buffer = CharArray(1024)
            // use closes the BufferedReader, and with it the asset stream, even when a read
            // throws.
            br.use {
                var count = br.read(buffer)
                while (count != -1) {
                    sb.append(buffer, 0, count)
                    count = br.read(buffer)
                }
            }
            return sb
        } catch (e: Exception) {
            // The failure is only logged. The method then falls through and returns null.
            e.printStackTrace()
        }
        return null
    }

    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun showDialogClose(): Boolean {
        return false
    }

    override fun onDialogButtonListener(): DialogBottomButton.ClickListener {
        return object : DialogBottomButton.ClickListener {
            override fun ConfirmClick() {
                dismiss()
            }

            override fun CancelClick() {
            }

        }
    }
}
