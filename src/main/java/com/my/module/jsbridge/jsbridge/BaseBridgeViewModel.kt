/*
 * Acts as the native side of a JavaScript bridge. initBridgeWeb stores the web view, builds a
 * BridgeCenter with this object as its plugin, calls basicJavaForJs on it, and then enables
 * script, file and content access. Each network request runs in viewModelScope and sends either
 * the result as JSON or an error message back through the caller's CallBackFunction. Methods that
 * use bridgeCenter or bridgeView need initBridgeWeb to have run first.
 */
package com.my.module.jsbridge.jsbridge

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.jsbridge.BridgeWebView
import com.jsbridge.CallBackFunction
import com.my.module.jsbridge.pluginManager.PluginManager
import com.my.mymvvm.base.mvvm.vm.BaseViewModel
import com.my.mymvvm.base.utils.GsonUtils
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.helper.getResponseErrorMessage
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

open class BaseBridgeViewModel @Inject constructor(private val mRepo: BaseBridgeRepository) :
    BaseViewModel(), BridgePlugin {
    /**
     * Reading this before initBridgeWeb throws UninitializedPropertyAccessException, and
     * loadPlugin reads it.
     */
    lateinit var bridgeCenter: BridgeCenter
    /**
     * This stays null until initBridgeWeb runs. finishActivity and moveToBack do nothing while it
     * is null or while its context is not an Activity.
     */
    var bridgeView: BridgeWebView? = null

    fun initBridgeWeb(bridgeWebView: BridgeWebView) {
        bridgeView = bridgeWebView
        // bridgeView is assigned first because setWebConfig only changes settings when bridgeView
        // is non-null.
        bridgeCenter = BridgeCenter(bridgeWebView, this)
        bridgeCenter.basicJavaForJs()
        setWebConfig()
    }

    /**
     * 配置Web配置
     */
    fun setWebConfig() {
        bridgeView?.settings?.javaScriptEnabled = true
        bridgeView?.settings?.allowFileAccess = true
        bridgeView?.settings?.allowContentAccess = true
    }

    override fun showloading(message: String) {

    }

    override fun dismissloading() {

    }

    override fun connectServer() {

    }

    override fun finishActivity() {
        (bridgeView?.context as? Activity)?.finish()

    }

    override fun showToast(message: String?) {
        // A null message is dropped without any toast.
        if (message != null) {
            toast(message)
        }
    }

    override fun moveToBack() {
        (bridgeView?.context as? Activity)?.moveTaskToBack(true)

    }

    override fun requestServer(api: String, params: String, bridgeCallBack: CallBackFunction) {
        // The coroutine runs on Dispatchers.IO, so the callback is invoked off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // retry(3) with an always-true predicate allows up to four attempts. Only the error
            // from the last attempt reaches catch.
            mRepo.pubReq(api, params).retry(3) { true }.catch { error ->
                bridgeCallBack.onCallBack(getResponseErrorMessage(error))
            }.collect { data ->
                bridgeCallBack.onCallBack(GsonUtils.toJson(data))
            }
        }
    }

    override fun loadPlugin(pluginKey: String) {
        // The !! throws if initBridgeWeb was never called. updatePluginSuccess runs only after
        // loadPlugin returns.
        PluginManager.instance.loadPlugin(bridgeView!!, pluginKey)
        bridgeCenter.updatePluginSuccess(pluginKey)
    }

    override fun getInternetData(url: String, bridgeCallBack: CallBackFunction) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike requestServer, there is no retry here, so the first failure goes straight to
            // the callback.
            mRepo.getInternetData(url).catch { error ->
                bridgeCallBack.onCallBack(getResponseErrorMessage(error))
            }.collect { data ->
                bridgeCallBack.onCallBack(GsonUtils.toJson(data))
            }
        }
    }

    override fun postInternetData(url: String, body: String, bridgeCallBack: CallBackFunction) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepo.postInternetData(url, body).catch { error ->
                bridgeCallBack.onCallBack(getResponseErrorMessage(error))
            }.collect { data ->
                bridgeCallBack.onCallBack(GsonUtils.toJson(data))
            }

        }
    }


    override fun checkUpdate() {

    }

    override fun requestPluginInfo(pluginKey: String, needreload: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failure here is only logged, and no result reaches PluginManager.
            mRepo.getPluginDownloadInfo(pluginKey).catch { error ->
                LogUtils.i("error message:" + error.message)
            }.collect { pluginInfoList ->
                PluginManager.instance
                    .handlePluginInfoList(pluginKey, pluginInfoList, needreload)
            }
        }
    }

    override fun isWebPathExists(dir: String): Boolean {
        return PluginManager.instance.isWebPathExists(dir)
    }


}
