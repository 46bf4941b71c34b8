/*
 * Checks a server for a newer app build, then either offers an optional update or forces a
 * download and install. getAppInfo builds the query URL and fetches on an IO coroutine. It
 * converts the reply to NewAppInfoBean and passes it to checkAppVersion, which compares it with
 * the installed version code. The forced path runs downloadApk, whose listener moves each UI step
 * to the main thread. getAppInfo must run first, since it stores the context the dialogs use.
 */
package com.my.mymvvm.common.utils.appupdate

import android.content.Context
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.base.mvvm.m.BaseRepository
import com.my.mymvvm.base.utils.getVersionCode
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.base.utils.GsonUtils
import com.my.mymvvm.common.R
import com.my.mymvvm.common.di.DICheckAppUpdateServiceModule
import com.my.mymvvm.common.di.DINetworkModule
import com.my.mymvvm.common.net.CheckAppUpdateUrlRequest
import com.my.mymvvm.common.utils.DownloadHelper
import com.my.mymvvm.common.utils.DownloadListener
import com.my.mymvvm.common.utils.FilePathManager
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.ResponseBody

class CheckAppUpdateUtils : BaseRepository() {

    /**
     * Built when the object is constructed, so each instance gets its own OkHttp client, Retrofit
     * and service; the shared instance below keeps that to one.
     */
    val networkModule: DINetworkModule = DINetworkModule()
    val mPubApi: CheckAppUpdateUrlRequest =
        DICheckAppUpdateServiceModule().provideBridgePubService(networkModule.providePubRetrofit(networkModule.provideOkHttpClient()))

    /**
     * Set only after a successful response; reading it earlier throws.
     */
    lateinit var newAppInfo: NewAppInfoBean

    private lateinit var context: Context
    companion object {
        /**
         * Created lazily on first access; the public constructor still allows other instances.
         */
        val instance: CheckAppUpdateUtils by lazy { CheckAppUpdateUtils() }

        /**
         * Address of the update check: the server of the setting app.baseUrl (runs and tests) when
         * given, else the update host; a value set here wins.
         */
        var updateUrl: String? = null
            get() = field ?: System.getProperty("app.baseUrl")?.let { "$it/download" } ?: "https://updates.example/download"
    }

    /**
     * Returns at once; the reply is handled on an IO thread, so checkAppVersion also starts there.
     * Failures are only logged, and no prompt appears.
     */
    fun getAppInfo(userId: String, ctx: Context) {
        context = ctx
        GlobalScope.launch(Dispatchers.IO) {
            val url = getAppUpdateUrl(userId)
            getInternetData(url).catch {
                LogUtils.e("get new AppInfo error:${it}")
            }.collect {
                // Re-serialize the untyped response into the app info bean
                newAppInfo = GsonUtils.fromJson(GsonUtils.toJson(it), NewAppInfoBean::class.java)
                LogUtils.i("get new AppInfo:${GsonUtils.toJson(it)}")
                LogUtils.i("get new AppInfo version:${newAppInfo.getVersion()}")
                checkAppVersion(newAppInfo)
            }
        }
    }

    /**
     * Only onFail is called here, for a failed request; the other callbacks are left to
     * DownloadHelper, which receives the listener and the target path.
     */
    fun downloadApk(apkUrl: String, downloadListener: DownloadListener) {
        GlobalScope.launch(Dispatchers.IO) {
            downloadFile(apkUrl).catch {
                LogUtils.e("get new AppInfo error:${it}")
                downloadListener.onFail(it.toString())
            }.collect {
                DownloadHelper.writeResponseToDisk(
                    FilePathManager.instance.apkDownloadPath(),
                    it,
                    downloadListener
                )
            }
        }
    }

    /**
     * Needs the context stored by getAppInfo. With installed code 5 and min_version 6 the update
     * is forced; with installed 7, min 6 and version 8 a dismissable dialog shows; with version 7
     * nothing happens.
     */
    internal fun checkAppVersion(newAppInfo: NewAppInfoBean) {
        val mAppMinVersion = getVersionCode() //获取当前版本

        val isMustForceUpdate = newAppInfo.getMin_version() //强制升级版本
        if (mAppMinVersion >= isMustForceUpdate) {
            if (newAppInfo.getVersion() > getVersionCode()) {
                // The dialog is built on the main thread because this method is reached from an IO
                // coroutine.
                GlobalScope.launch(Dispatchers.Main) {
                    val dialog = AppUpdateDialog(
                        context
                    )
                    dialog
                        .setUpdateText(newAppInfo.updates, newAppInfo.getUrl())
                        .show()
                }
            }
        } else {
            // Built on first use, which is on the main thread: a Dialog needs a Looper thread.
            val downloadProgressDialog by lazy { DownloadProgressDialog(context) }
            //强制升级
            downloadApk(newAppInfo.getUrl(), object : DownloadListener {
                // The listener may be called from a background thread, so each callback switches
                // to Main before touching the dialog.
                override fun onStart() {
                    GlobalScope.launch(Dispatchers.Main) {
                        downloadProgressDialog?.show()
                    }
                }

                override fun onProgress(currentLength: Int) {
                    GlobalScope.launch(Dispatchers.Main) {
                        downloadProgressDialog?.setProgress(
                            currentLength
                        )
                    }
                }

                override fun onFinish(localPath: String) {
                    GlobalScope.launch(Dispatchers.Main) {
                        downloadProgressDialog?.setDownloadPath(
                            localPath
                        )

                        downloadProgressDialog?.installApk()
                    }
                }

                // Dismisses the progress dialog and shows a localized error toast; no retry is
                // made.
                override fun onFail(message: String) {
                    GlobalScope.launch(Dispatchers.Main) {
                        downloadProgressDialog?.dismiss()
                        BaseApplication.application.getString(R.string.common_dialog_download_error)
                            .toast()
                    }
                }

            })
        }
    }

    /**
     * The block passed to request emits the raw reply only when the service returns non-null, so
     * on a null reply nothing reaches getAppInfo's collector.
     */
    suspend fun getInternetData(url: String): Flow<Any?> {
        return request {
            val data = mPubApi.InternetGetRequest(url)
            data?.also {
                //发射最新的请求返回值
                emit(it)
            }
        }
    }

    /**
     * Same pattern for the APK bytes; the body is handed unread to the collector in downloadApk.
     */
    suspend fun downloadFile(url: String): Flow<ResponseBody> {
        return request {
            val data = mPubApi.DownloadRequest(url)
            data?.also {
                //发射最新的请求返回值
                emit(it)
            }
        }
    }

    private fun getAppUpdateUrl(userId: String): String {
        val strAppId = BaseApplication.application.resources.getString(R.string.LORLARA_APP_KEY)
        // For userId 42 and installed code 5 this appends ?appKey=<app key>&userId=42&version=5 to
        // the update URL, with values inserted as given.
        return "${updateUrl}?appKey=${strAppId}&userId=${userId}&version=${getVersionCode()}"
    }

}
