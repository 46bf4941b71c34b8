/*
 * Shows a prompt that announces a new version and cannot be closed by touching outside it. On
 * confirm, it starts the APK download and passes the progress to a DownloadProgressDialog.
 * setUpdateText must be called before confirming, because it splits the text into a version line
 * and notes and stores the download URL; without a URL, confirm only dismisses. Each download
 * callback is relaunched on the main dispatcher. The progress dialog is then shown and updated,
 * pointed at the saved file and asked to install, or dismissed with an error toast on failure.
 */
package com.my.mymvvm.common.utils.appupdate

import android.content.Context

import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.R
import com.my.mymvvm.common.databinding.UpdateAppDialogBinding
import com.my.mymvvm.common.ui.dialogbase.BaseDialog
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import com.my.mymvvm.common.utils.DownloadListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppUpdateDialog(ctx: Context) : BaseDialog<AppUpdateDialog, UpdateAppDialogBinding>(ctx) {
    private var downloadUrl: String? = null
    /**
     * Created once with this dialog and kept after this dialog is dismissed, so the download
     * callbacks can still reach it.
     */
    internal var downloadProgressDialog: DownloadProgressDialog

    init {
        downloadProgressDialog = DownloadProgressDialog(ctx)
    }

    override fun canceledOnTouchOutside(): Boolean =
        false

    override fun dialogTitle(): String = ""

    override fun UpdateAppDialogBinding.initView() {
        setConfirmButtonColor(R.color.text_green)
        setBackgroundnull()
    }

    /**
     * @param updateInfo 更新内容
     * @param downloadUrl 下载地址
     */
    fun setUpdateText(updateInfo: String, downloadUrl: String): AppUpdateDialog {
        // Index of the first newline, or the full length when there is none, so substring never
        // gets -1.
        val lineBreak = updateInfo.indexOf("\n").let { if (it < 0) updateInfo.length else it }
        // For "1.2.0\nFix bugs", lineBreak is 5, so the version is "1.2.0" and the message is
        // "\nFix bugs\n"; text with no newline leaves just "\n" as the message.
        mBinding.updateMessage.text = "${updateInfo.substring(lineBreak)}\n"
        mBinding.versonNameApp.text = "检测到新版本：${updateInfo.substring(0, lineBreak)}"
        this.downloadUrl = downloadUrl
        return this
    }

    override fun confirmButtonName(): String {
        return BaseApplication.application.getString(R.string.common_dialog_update_now)
    }

    override fun cancelButtonName(): String {
        return BaseApplication.application.getString(R.string.common_dialog_cancel_update)
    }

    override fun showDialogClose(): Boolean = false

    override fun onDialogButtonListener(): DialogBottomButton.ClickListener =
        object : DialogBottomButton.ClickListener {
            override fun ConfirmClick() {
                // This prompt closes before the download begins; only the progress dialog stays on
                // screen.
                dismiss()
                //下载更新
                downloadUrl?.let {
                    CheckAppUpdateUtils.instance.downloadApk(it,object : DownloadListener{
                        override fun onStart() {
                            // Callbacks are relaunched on Dispatchers.Main so the dialog views are
                            // touched on the main thread, whatever thread the downloader calls
                            // from.
                            GlobalScope.launch(Dispatchers.Main) {
                                downloadProgressDialog.show()
                            }
                        }

                        override fun onProgress(currentLength: Int) {
                            GlobalScope.launch(Dispatchers.Main) {
                                downloadProgressDialog.setProgress(currentLength)
                            }
                        }

                        override fun onFinish(localPath: String) {
                            GlobalScope.launch(Dispatchers.Main) {
                                // The path must be set before installApk, which reads it.
                                downloadProgressDialog.setDownloadPath(localPath)
                                downloadProgressDialog.installApk()
                            }
                        }

                        override fun onFail(message: String) {
                            GlobalScope.launch(Dispatchers.Main){
                                downloadProgressDialog.dismiss()
                                toast(BaseApplication.application.getString(R.string.common_dialog_download_error))
                            }
                        }
                    })
                }
            }

            override fun CancelClick() {
                dismiss()
            }
        }
}
