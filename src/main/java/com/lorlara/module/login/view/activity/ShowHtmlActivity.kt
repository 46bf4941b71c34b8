/*
 * Shows an HTML page in a WebView under a title bar whose back button closes the screen. initView
 * creates one loading dialog first, then attaches a chrome client that shows the dialog while page
 * progress is below 100 and dismisses it at 100, and only then starts loading the page. No request
 * data or observers are used by this screen.
 */
package com.lorlara.module.login.view.activity

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.viewModels
import com.lorlara.module.login.R
import com.lorlara.module.login.databinding.LoginActivityShowHtmlBinding
import com.my.mymvvm.base.mvvm.vm.EmptyViewModel
import com.my.mymvvm.common.proxy.TouchProxyHelper
import com.my.mymvvm.common.ui.dialogcommon.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShowHtmlActivity : Hilt_ShowHtmlActivity<LoginActivityShowHtmlBinding, EmptyViewModel>() {
    override val mViewModel by viewModels<EmptyViewModel>()
    private var loadingDialog: LoadingDialog? = null
    override fun LoginActivityShowHtmlBinding.initView() {
        val binding = this
        // Created before the chrome client is attached and loading starts, so the first progress
        // callback already finds a dialog to show.
        loadingDialog = LoadingDialog(this@ShowHtmlActivity, null)
        binding.loginTitle.actionbarBack.setOnClickListener {
            finish()
        }
        binding.webviewHtml.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // For any value below 100, for example 40, the text is set again and show is
                // called again, so show runs on every progress update until the load completes.
                if (newProgress == 100) {
                    loadingDialog?.dismiss()
                } else {
                    loadingDialog?.setLoadingText(getString(R.string.common_loading_text))
                    loadingDialog?.show()
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        // Falls back to the bundled agreement page when the login proxy gives no path
        binding.webviewHtml.loadUrl(
            TouchProxyHelper.loginProxy?.getHtmlPath()
                ?: "https://docs.example/App/Documents/agreement.html"
        )
    }

    override fun initRequestData() {
    }

    override fun EmptyViewModel.initObserve() {
    }
}
