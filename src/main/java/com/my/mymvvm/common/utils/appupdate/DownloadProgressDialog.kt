/*
 * Shows download progress in a dialog and, once given the saved file path, starts installing the
 * APK through XUpdate. AppUpdateDialog drives it in order: show, setProgress with percents, then
 * setDownloadPath followed by installApk. Its one button only dismisses the dialog with a toast
 * and leaves the download running.
 */
package com.my.mymvvm.common.utils.appupdate

import android.content.Context

import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.R
import com.my.mymvvm.common.databinding.DownloadProgressDialogBinding
import com.my.mymvvm.common.ui.dialogbase.BaseDialog
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.utils.FileUtils

class DownloadProgressDialog(ctx: Context) :
    BaseDialog<DownloadProgressDialog, DownloadProgressDialogBinding>(ctx) {
    /**
     * Null until setDownloadPath runs; installApk reads it.
     */
    private var downloadPath: String? = null

    override fun dialogTitle(): String = BaseApplication.application.getString(R.string.common_dialog_download)

    override fun confirmButtonName(): String {
        return  BaseApplication.application.getString(R.string.common_dialog_download_background)
    }

    override fun cancelButtonName(): String? {
        return null
    }

    override fun showDialogClose(): Boolean = false

    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun DownloadProgressDialogBinding.initView() {
        setConfirmButtonEnable(true)
    }

    /**
     * 设置已下载的本地文件路径
     */
    fun setDownloadPath(path: String) {
        this.downloadPath = path
    }

    fun setProgress(progress: Int) {
        // Receives the percent passed to DownloadListener.onProgress.
        mBinding.updateProgress.progress = progress
    }

    fun installApk(){
        var apkFile = FileUtils.getFileByPath(downloadPath)
        // Install starts only when getFileByPath returns a File; otherwise this call does nothing.
        if (apkFile != null) {
            _XUpdate.startInstallApk(context, apkFile)
        }
    }

    override fun onDialogButtonListener(): DialogBottomButton.ClickListener {
        return object : DialogBottomButton.ClickListener {
            override fun ConfirmClick() {
                // Closing only hides this dialog; the download callbacks still hold it, so
                // installApk can still run when the download finishes.
                dismiss()
                toast("后台下载中，请勿结束APP")
            }

            override fun CancelClick() {
                dismiss()
            }
        }
    }
}
