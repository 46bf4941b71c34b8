/*
 * Shows a long toast from a pool thread by giving that thread its own Looper; Looper.loop() then
 * keeps the thread processing messages so the toast can appear.
 */
package com.qualerix.mobile.lib.xbase.log

import android.os.Looper
import android.widget.Toast
import com.qualerix.mobile.lib.BaseLibrary

object CrashToastTask : Runnable {
    override fun run() {
        Looper.prepare()
        //全局弹框
        Toast.makeText(
            BaseLibrary.getInstance().context,
            "开了一个小差 O(∩_∩)O~",
            Toast.LENGTH_LONG
        ).show()
        Looper.loop()
    }
}
