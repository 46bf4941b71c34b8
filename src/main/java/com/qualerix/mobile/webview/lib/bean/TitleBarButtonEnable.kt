/*
 * Pairs a title bar button index with an enabled flag, defaulting true.
 */
package com.qualerix.mobile.webview.lib.bean

data class TitleBarButtonEnable(val index: Int, val value: Boolean = true)
