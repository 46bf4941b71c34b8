/*
 * Gives a lazily created shared instance that builds the update APK path by appending /update.apk
 * to the apkDownload directory from CheckExDirExist.
 */
package com.my.mymvvm.common.utils

import com.my.mymvvm.base.BaseApplication
import com.galtator.debugfirappupdate.CheckExDirExist

class FilePathManager {
    companion object {
        val instance: FilePathManager by lazy { FilePathManager() }
    }

    /**
     * 最新版本App文件路径
     */
    fun apkDownloadPath(): String =
        CheckExDirExist.getFilePath(BaseApplication.application, "apkDownload") + "/update.apk"
}
