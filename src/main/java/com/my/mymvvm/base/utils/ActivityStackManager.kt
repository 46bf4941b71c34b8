package com.my.mymvvm.base.utils

import android.app.Activity
import java.util.Stack

/**
 * The activities that are alive, oldest first; BaseApplication adds and removes them.
 */
object ActivityStackManager {

    val activityStack = Stack<Activity>()

    fun addActivityToStack(activity: Activity) {
        activityStack.push(activity)
    }

    fun popActivityToStack(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * The activity on top of the stack, or null when none is alive.
     */
    val currentActivity: Activity?
        get() = if (activityStack.isEmpty()) null else activityStack.lastElement()

    /**
     * Finishes every live activity of the given class.
     */
    fun finishActivity(activityClass: Class<*>) {
        activityStack.filter { it.javaClass == activityClass }.forEach { it.finish() }
    }
}
