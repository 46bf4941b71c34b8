/*
 * javax.inject qualifier annotation; BINARY retention keeps it in class files but hides it from
 * runtime reflection.
 */
package com.my.mymvvm.common.constant

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainOkHttpClient
