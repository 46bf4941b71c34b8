/*
 * Shorthand setters for View visibility. isVisible is false for both INVISIBLE and GONE.
 */
package com.my.mymvvm.base.ktx

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE
