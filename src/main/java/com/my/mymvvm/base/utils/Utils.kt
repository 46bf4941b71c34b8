package com.my.mymvvm.base.utils

import android.os.Build
import android.util.Log
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.my.mymvvm.base.BaseApplication
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 轮询
 * @param intervals 间隔时间
 */
suspend fun startPolling(intervals: Long, block: () -> Unit) {
    flow {
        // The first block runs after one interval, not at once. The flow never completes, so this
        // suspends until its coroutine is cancelled.
        delay(intervals)
        while (true) {
            emit(0)
            delay(intervals)
        }
    }.catch {
        // This only catches errors from the emitter, which then ends polling. Exceptions thrown by
        // block in collect pass through.
        Log.e("flow", "startPolling: $it")
    }.flowOn(Dispatchers.Main)
        .collect { block() }
}

/**
 * eventbus 发送事件
 * @param event 事件
 */
fun sendEvent(event: Any) {
    EventBusUtils.postEvent(event)
}

/**
 * a_router 跳转
 * @param routerUrl a_router 路由路径
 */
fun aRouterJump(routerUrl: String) {
    ARouter.getInstance()
        .build(routerUrl)
        .navigation()
}

/**
 * toast
 * @param msg 显示内容
 * @param duration 显示时长
 */
fun toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtils.showToast(msg, duration)
}

fun toast(msgId: Int, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtils.showToast(msgId, duration)
}

/**
 * 获取版本号
 * @return 当前应用的版本号
 */
fun getVersionCode(): Long {
    val packageInfo =
        BaseApplication.context.packageManager.getPackageInfo(BaseApplication.context.packageName, 0)
    // Below API 28 only the int versionCode exists.
    return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode
    } else {
        packageInfo.versionCode.toLong()
    }
}

/**
 * 获取版本号名称
 * @return 当前应用的版本名称
 */
fun getVersionName(): String {
    val packageInfo =
        BaseApplication.context.packageManager.getPackageInfo(BaseApplication.context.packageName, 0)
    return packageInfo.versionName!!
}

/**
 * 获取某字符串在原字符串中出现的次数
 */
fun appearNumber(srcText: String?, findText: String?): Int {
    var count = 0
    // findText is matched literally. Matches don't overlap: "aa" in "aaaa"
    // gives 2.
    if (srcText == null || findText == null) return count
    val p: Pattern = Pattern.compile(Pattern.quote(findText));
    val m: Matcher = p.matcher(srcText);
    while (m.find()) {
        count++;
    }
    return count;
}

/**
 * 获取[start, end]区间上的随机整数
 * @param start 区间开始值
 * @param end 区间结束值
 * @return [start, end]之间的某个整数
 */
fun getRandomInt(start: Int, end: Int): Int {
    if (start > end) throw IllegalArgumentException("Illegal Argument")
    // Both ends are inclusive, so start == end returns start.
    return (start..end).random()
}
