/*
 * Hosts the JavaScript bridge page for the plugin key in plugKey. initView hands the layout's
 * WebView to the view model and requests storage permissions, and initRequestData then asks for
 * that plugin's info. listenPluginStatus receives EventUpdatePluginBean events on the main thread
 * and picks one of three cases: download progress, failure, or completion. These drive the loading
 * messages and decide when the view model loads the plugin page. onDestroy tears down the WebView
 * through the view model.
 */
package com.my.module.jsbridge.activity

import androidx.activity.viewModels
import com.my.module.jsbridge.databinding.ActivityBridgeBinding
import com.my.module.jsbridge.pluginManager.EventUpdatePluginBean
import com.my.mymvvm.base.utils.EventBusRegister
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@EventBusRegister
class BridgeActivity : Hilt_BridgeActivity() {

    /**
     * This one key is used for the info request, for the local-path check and for matching
     * completion events.
     */
    private var plugKey = "SmartHome_HD"

    override val mViewModel: BridgeViewModel by viewModels()

    override fun ActivityBridgeBinding.initView() {

        mBinding.bridgeWebView.let {
            // The view model keeps this WebView for bridge use, and destroyWebView later releases
            // it.
            mViewModel.initBridgeWeb(it)
        }

        SoulPermission.getInstance().checkAndRequestPermissions(
            Permissions.build(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ),
            object : CheckRequestPermissionsListener {
                override fun onAllPermissionOk(allPermissions: Array<out Permission>) {

                }

                override fun onPermissionDenied(refusedPermissions: Array<out Permission>) {

                }
            }
        )
    }

    override fun BridgeViewModel.initObserve() {
    }

    override fun initRequestData() {
        // Requests plugin info for plugKey once the view and observers are set up.
        mViewModel.requestPluginInfo(plugKey, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun listenPluginStatus(eventUpdatePluginBean: EventUpdatePluginBean) {
        // A negative progress while unfinished is read as an error code, not a percentage. For
        // example, updateFinish=false with progress 42 shows a loading message ending in "42%",
        // while progress -408 falls into the failure branch.
        if (!eventUpdatePluginBean.updateFinish && eventUpdatePluginBean.updateProgress >= 0) {
            mViewModel.showloading("资源文件下载中:${eventUpdatePluginBean.updateProgress}%")
        } else if (!eventUpdatePluginBean.updateFinish && eventUpdatePluginBean.updateProgress < 0) {
            mViewModel.dismissloading()
            // If no local copy exists, every failure is only logged and no page is loaded.
            if (!mViewModel.isWebPathExists(plugKey)) {
                LogUtils.i("load faild:${EventUpdatePluginBean.EventErrorMap.getErrorStr(eventUpdatePluginBean.updateProgress)}")
            } else {
                //错误码为-408时,直接使用本地已有的历史版本进行页面展示
                if (eventUpdatePluginBean.updateProgress == -408) {
                    mViewModel.loadPlugin(plugKey)
                } else {
                    LogUtils.i("load faild:${EventUpdatePluginBean.EventErrorMap.getErrorStr(eventUpdatePluginBean.updateProgress)}")
                }
            }
        } else if (eventUpdatePluginBean.updateFinish) {
            // Completion for any other key loads nothing, but the loading indicator is still
            // dismissed below.
            if (eventUpdatePluginBean.pluginKey == plugKey) {
                mViewModel.loadPlugin(plugKey)
            }
            mViewModel.dismissloading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.destroyWebView()
    }
}
