/*
 * Keeps web plugins in a local cache folder in step with the server. A server plugin list is saved
 * to plugin_cloud_sp, and the version of its defaultHtml entry is compared with the one stored in
 * plugin_local_sp. A missing package or a differing version starts a download and unzip under
 * webPackPath/pluginKey. updateCloudToLocal later copies the cloud list into the local store and
 * announces completion. loadPlugin builds a file URL from the local entry's package and index, and
 * progress and results are reported as EventUpdatePluginBean events.
 */
package com.my.module.jsbridge.pluginManager

import com.jsbridge.BridgeWebView
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.base.utils.GsonUtils
import com.my.mymvvm.base.utils.SpUtils
import com.my.mymvvm.base.utils.sendEvent
import com.my.mymvvm.common.constant.EnvConfig
import com.galtator.debugfirappupdate.CheckExDirExist

import org.greenrobot.eventbus.EventBus

class PluginManager private constructor() {
    val webPackPath: String

    init {
        // If EnvConfig.isBridgeCachePath_Data is set, the folder comes from getFilePath, otherwise
        // from getDataFilePath. In both cases it is named webjsbridgecache.
        webPackPath = if (EnvConfig.isBridgeCachePath_Data || "VERSION_STATUS_RELEASE" != "VERSION_STATUS_RELEASE") {
            CheckExDirExist.getFilePath(
                BaseApplication.context,
                "webjsbridgecache"
            )
        } else {
            CheckExDirExist.getDataFilePath(
                BaseApplication.context,
                "webjsbridgecache"
            )
        }
    }

    companion object {
        /**
         * Created lazily, so the cache path is resolved once on first access and
         * BaseApplication.context must be set by then.
         */
        val instance: PluginManager by lazy { PluginManager() }
    }

    fun handlePluginInfoList(pluginKey: String, pluginList: List<PluginInfoBean>, needreload: Boolean) {
        // An empty list is not saved. It is reported with the no-permission code in the progress
        // field and the finished flag false.
        if (pluginList.size > 0) {
            //保存插件信息
            SpUtils.instance.put(pluginKey, GsonUtils.toJson(pluginList), "plugin_cloud_sp")
            //校验插件版本
            for (cloudPluginInfo: PluginInfoBean in pluginList) {
                // Only entries flagged defaultHtml are checked, and all of them use the same
                // pluginKey folder.
                if (cloudPluginInfo.defaultHtml) {
                    checkLocalPluginVersion(pluginKey, cloudPluginInfo, needreload)
                }
            }
        } else {
            sendEvent(EventUpdatePluginBean(pluginKey, EventUpdatePluginBean.EventErrorMap.EE_DownloadError_noPermission, false))
        }
    }

    fun checkLocalPluginVersion(pluginKey: String, cloudPluginInfo: PluginInfoBean, needreload: Boolean) {
        //校验插件版本
        val localPluginVersion: String = getDefaultLocalPluginVersion(pluginKey)
        // A missing local entry gives an empty version, which never equals a non-empty cloud
        // version. For example, local 1.2 against cloud 1.3 downloads, while equal versions with
        // the folder present send a 100/finished event only when needreload is true.
        if (localPluginVersion == (cloudPluginInfo.pluginVersion)) {
            //本地版本和云端一致，判断本地插件包是否存在
            if (isWebPathExists(pluginKey)) {
                //插件版本一致且文件存在，发送插件更新完成消息
                //更新完成是否重载
                if (needreload) {
                    sendEvent(EventUpdatePluginBean(pluginKey, 100, true))
                }
            } else {
                //重新下载本地插件包
                downloadAndUnzip(pluginKey, cloudPluginInfo.pluginPath)
            }
        } else {
            //云端有更新，开始下载插件包
            downloadAndUnzip(pluginKey, cloudPluginInfo.pluginPath)
        }
    }

    fun isWebPathExists(dir: String): Boolean {
        // Checks only that the key's folder exists, not the package or index inside it.
        return FilesDeleteUtils.fileIsExists(webPackPath + "/" + dir)
    }

    fun downloadAndUnzip(unzipPath: String, downloadUrl: String?) {
        // The key names both levels: for key demo, unzipDir is webPackPath/demo and unzipToDir is
        // webPackPath/demo/demo.
        val unzipDir = "$webPackPath/$unzipPath"
        // A progress-0, unfinished event is posted before the task is created.
        EventBus.getDefault().post(EventUpdatePluginBean(unzipPath, 0, false))
        val unzipToDir = "$unzipDir/$unzipPath"
        val DownLoaderTask: PluginDownloadAndUnZip.DownLoaderTask = PluginDownloadAndUnZip.DownLoaderTask(
            downloadUrl,
            webPackPath,
            unzipDir,
            unzipToDir
        )
        DownLoaderTask.setPluginKey(unzipPath)
        DownLoaderTask.execute()
    }

    fun loadPlugin(webBridgeView: BridgeWebView, pluginKey: String) {
        webBridgeView.loadUrl(
            "file://" + webPackPath + "/" + pluginKey + "/" + getDefaultLocalPluginPackage(pluginKey)
                    + "/" + getDefaultLocalPluginIndex(pluginKey)
        )
    }

    fun getDefaultLocalPluginVersion(pluginKey: String): String {
        return getDefaultLocalPluginBean(pluginKey)?.pluginVersion ?: ""
    }

    fun getDefaultLocalPluginPackage(pluginKey: String): String {
        return getDefaultLocalPluginBean(pluginKey)?.pluginPackage ?: ""
    }

    fun getDefaultLocalPluginIndex(pluginKey: String): String {
        return getDefaultLocalPluginBean(pluginKey)?.pluginIndex ?: ""
    }

    fun getDefaultLocalPluginBean(pluginKey: String): PluginInfoBean? {
        // Reads the list saved by updateCloudToLocal and returns its first defaultHtml entry. It
        // returns null if nothing is stored or no entry is flagged.
        val local_json = SpUtils.instance.getString(pluginKey, null, "plugin_local_sp")
        local_json?.let {
            val pluginDownList: List<PluginInfoBean> =
                GsonUtils.fromJson<List<PluginInfoBean>>(it, GsonUtils.getListType(PluginInfoBean::class.java))
            for (pluginBean in pluginDownList) {
                if (pluginBean.defaultHtml) {
                    return pluginBean
                }
            }
        }
        return null
    }

    fun updateCloudToLocal(pluginKey: String) {
        // Copies only if handlePluginInfoList has saved a cloud list for this key; otherwise
        // nothing is copied and no event is sent.
        val cloud_json = SpUtils.instance.getString(pluginKey, null, "plugin_cloud_sp")
        cloud_json?.let {
            SpUtils.instance.put(pluginKey, cloud_json, "plugin_local_sp")
            // Sends the same 100/finished event as a version match with needreload set.
            sendEvent(EventUpdatePluginBean(pluginKey, 100, true))
        }
    }
}
