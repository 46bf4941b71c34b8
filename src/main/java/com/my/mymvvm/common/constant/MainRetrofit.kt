/*
 * Injection qualifier that tells apart bindings of the same type.
 */
package com.my.mymvvm.common.constant

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainRetrofit
