/*
 * Streams an OkHttp response body into a file at a given path and reports through a
 * DownloadListener. writeResponseToDisk takes the byte stream and declared length and hands them
 * to writeFileFromIS. That method calls onStart, creates the file if needed, then copies in 8 KB
 * chunks while reporting percent progress. It ends with onFinish or onFail, and every path that
 * returns after onStart closes the input stream.
 */
package com.my.mymvvm.common.utils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.ResponseBody

object DownloadHelper {
    /**
     * Chunk size in bytes for each read and write.
     */
    private val sBufferSize = 8192

    fun writeResponseToDisk(
        path: String,
        response: ResponseBody,
        downloadListener: DownloadListener
    ) {
        val file = File(path)
        val inputStream = response.byteStream()
        // contentLength is -1 when the length is unknown, and in that case no progress is reported
        // below.
        val totalLength = response.contentLength()
        writeFileFromIS(file, inputStream, totalLength, downloadListener)
    }

    private fun writeFileFromIS(
        file: File,
        isGetData: InputStream,
        totalLength: Long,
        downloadListener: DownloadListener
    ) {
        // onStart fires before any file work, so a listener can get onStart followed straight by
        // onFail.
        downloadListener.onStart()

        //创建文件
        if (!file.exists()) {
            if (!file.parentFile.exists()) file.parentFile.mkdir()
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                downloadListener.onFail("createNewFile IOException")
                // The input is closed here because this early return happens outside the
                // try/finally below.
                try {
                    isGetData.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return
            }

        }

        var os: OutputStream? = null
        try {
            var curLength: Long = 0
            os = BufferedOutputStream(FileOutputStream(file))
            val data = ByteArray(sBufferSize)
            var len: Int
            // read returns -1 at end of stream; otherwise len holds the count actually read, which
            // can be less than the buffer size.
            while (isGetData.read(data, 0, sBufferSize).also { len = it } != -1) {
                os!!.write(data, 0, len)
                curLength += len.toLong()
                // Whole percent of the bytes written: 4096 of 16384 gives 100*4096/16384 = 25.
                // Multiplying before dividing keeps the Long math from truncating to 0.
                if (totalLength > 0) downloadListener.onProgress((100 * curLength / totalLength).toInt())
            }
            // Reached only when the loop ends without an IOException.
            downloadListener.onFinish(file.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
            downloadListener.onFail("IOException")
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            try {
                isGetData.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                if (os != null) os.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
}
