/*
 * Download callbacks; DownloadHelper passes onProgress a whole percent, not a byte count.
 */
package com.my.mymvvm.common.utils

interface DownloadListener {
    fun onStart()
    fun onProgress(currentLength: Int)
    fun onFinish(localPath: String)  //下载完成
    fun onFail(message: String)  //下载失败
}
