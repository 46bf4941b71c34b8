/*
 * Catches uncaught exceptions for the whole process, records them, then hands each one on to the
 * handler that was installed before. install() saves the existing default handler and registers
 * this singleton in its place. On a crash, handleException starts a toast on the thread pool and
 * prints the trace. In release builds it then sends the stack trace to LogCenter's crash store. In
 * debug builds it fills infoMap with app and phone info and appends a timestamped report to a file
 * on external storage. infoMap is shared state that is refilled on every debug crash.
 */
package com.qualerix.mobile.lib.xbase.log

import android.os.Environment
import android.os.SystemClock
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper
import com.qualerix.mobile.lib.xbase.app.AppCenter
import com.qualerix.mobile.lib.xbase.phone.PhoneCenter
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Keys are fixed labels, so each collection overwrites the previous values instead of adding
     * entries.
     */
    private val infoMap = HashMap<String, String>()
    /**
     * Used only for crash file names, which are precise to the second.
     */
    private val fileNameFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA)
    /**
     * 收集设备参数信息
     */
    private fun collectDeviceInfo() {
        infoMap["AppInfo"] = AppCenter.info.toString()
        infoMap["PhoneInfo"] = PhoneCenter.info.toString()
    }

    /**
     * Crash files go in a "qualerix" folder on external storage.
     */
    private fun getLogDirectory(): String {
        return Environment.getExternalStorageDirectory().absolutePath + File.separator + "qualerix" + File.separator
    }

    /**
     * Call this before any crash should be caught; the handler being replaced is kept so that each
     * crash still reaches it afterwards.
     */
    fun install() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        handleException(ex)
        // The one-second pause gives the pooled toast and upload tasks time to run before control
        // passes to the previous handler.
        SystemClock.sleep(1000)
        // If no handler was registered before install(), the exception goes no further than this
        // class.
        defaultHandler?.uncaughtException(thread, ex)
    }

    private fun stackTraceToString(e: Throwable): String {
        // 创建一个 StringWriter 对象用于存储堆栈信息。
        val sw = StringWriter()
        // 创建一个 PrintWriter 对象，并将其包装在 StringWriter 周围。这将把堆栈跟踪信息写入 StringWriter。
        val pw = PrintWriter(sw)
        // 将异常的堆栈跟踪信息打印到 PrintWriter（即 StringWriter）。
        e.printStackTrace(pw)

        // 遍历异常链中的所有异常（如果有），并将它们的堆栈跟踪信息也添加到 StringWriter。
        var cause = e.cause
        while (cause != null) {
            cause.printStackTrace(pw)
            cause = cause.cause
        }

        // 刷新 PrintWriter 以确保所有信息都已写入 StringWriter。
        pw.flush()
        // 关闭 PrintWriter。
        pw.close()

        // 返回包含堆栈跟踪信息的字符串。
        return sw.toString()
    }

    private fun uploadCrash(throwable: Throwable) {
        LogCenter.instance.uploadCrashLog(content = stackTraceToString(throwable))
    }

    private fun handleException(throwable: Throwable?) {
        if (throwable == null) {
            return
        }
        // The toast runs on a pool thread, not on the crashing thread.
        ThreadPoolHelper.getInstance().threadExecute(CrashToastTask)

        throwable.printStackTrace()
        // Release builds only upload and debug builds only write a local file; a crash never does
        // both.
        if (!AppCenter.info.debug) {
            uploadCrash(throwable)
        } else {
            collectDeviceInfo()
            //保存日志文件
            saveCrashToFile(throwable)
        }
    }

    private fun saveCrashToFile(throwable: Throwable) {
        val sb = StringBuffer()
        // The leading line break separates reports that are appended to the same file.
        sb.append("\r\n" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()) + "\n")
        for ((key, value) in infoMap) {
            sb.append("$key=$value\n")
        }
        val allCrash = sb.append(stackTraceToString(throwable)).toString()
        writeCrashFile(allCrash)
    }

    private fun writeCrashFile(content: String): String {
        val fileName = "qualerix_crash_" + fileNameFormat.format(Date()) + ".log"
        //创建存储文件
        val path = getLogDirectory()
        val logFileDir = File(path)
        if (!logFileDir.exists()) {
            logFileDir.mkdirs()
        }
        try {
            // The file is opened in append mode, so crashes within the same second land in one
            // file; write errors are only printed, and the file name is still returned.
            val fos = FileOutputStream(path + fileName, true)
            fos.write(content.toByteArray())
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fileName
    }

    companion object {
        val instance: CrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CrashHandler() }
    }
}
