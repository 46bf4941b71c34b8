/*
 * Both showToast overloads end in the String version. It drops null or empty text, then shows the
 * Toast at once on the main thread, or posts it to a handler on the main looper from any other
 * thread. The String and Int toast extensions call these overloads.
 */
package com.my.mymvvm.base.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.my.mymvvm.base.BaseApplication

/**
 * Shows toasts from any thread, on the main thread, with the application context.
 */
object ToastUtils {

    /**
     * Only the off-main-thread path posts, so this handler is first built on the first such call.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    @JvmOverloads
    fun showToast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (msg.isNullOrEmpty()) return
        val show = { Toast.makeText(BaseApplication.context, msg, duration).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show() else mainHandler.post(show)
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(@StringRes msgId: Int, duration: Int = Toast.LENGTH_SHORT) {
        showToast(BaseApplication.context.getString(msgId), duration)
    }
}

fun String.toast(duration: Int = Toast.LENGTH_SHORT) = ToastUtils.showToast(this, duration)

fun Int.toast(duration: Int = Toast.LENGTH_SHORT) = ToastUtils.showToast(this, duration)
