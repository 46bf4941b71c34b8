/*
 * Top-level manager that TouchProxyHelper consults to create missing proxies; it stays null until
 * assigned.
 */
@file:JvmName("TouchProxyHelperKt")

package com.my.mymvvm.common.proxy

var touchProxyManager: ITouchProxyManager? = null
