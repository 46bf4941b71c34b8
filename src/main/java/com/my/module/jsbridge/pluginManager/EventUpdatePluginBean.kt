/*
 * Event payload for plugin updates, carrying the plugin key, a progress value and a finished flag.
 * It also holds a table that maps negative error codes to localized message resources.
 */
package com.my.module.jsbridge.pluginManager

import com.my.mymvvm.base.BaseApplication

import java.util.HashMap

class EventUpdatePluginBean(pluginKey: String, progress: Int, updateFinish: Boolean) {
    var pluginKey: String
    /**
     * Carries 0 to 100 for progress, or a negative EventErrorMap code; PluginManager sends
     * EE_DownloadError_noPermission here when the list is empty.
     */
    var updateProgress: Int
    var updateFinish: Boolean

    object EventErrorMap {
        const val EE_DownloadError = -1 //下载插件包失败
        const val EE_DownloadError_noList = -2 //插件动态加载无插件列表
        const val EE_DownloadError_noPermission = -3 //插件动态加载无权限

        /**
         * Filled once in the init block below and read only by getErrorStr.
         */
        private val mErrStrMap: MutableMap<Int, Int> = HashMap()

        init {
            mErrStrMap[EE_DownloadError] = com.my.mymvvm.common.R.string.common_net_connect_error
            mErrStrMap[EE_DownloadError_noList] = com.my.mymvvm.common.R.string.common_plugin_list_error
            mErrStrMap[EE_DownloadError_noPermission] = com.my.mymvvm.common.R.string.common_plugin_nopermission_error
        }

        /**
         * Looks up the resource ID and resolves it through the application context. A code with no
         * entry, such as 50, returns "Unknown Error [50]" instead.
         */
        fun getErrorStr(errCode: Int): String {
            val redID = mErrStrMap[errCode]
            return if (redID != null) {
                BaseApplication.context.getString(redID)
            } else "Unknown Error [$errCode]"
        }
    }

    init {
        this.pluginKey = pluginKey
        updateProgress = progress
        this.updateFinish = updateFinish
    }
}
