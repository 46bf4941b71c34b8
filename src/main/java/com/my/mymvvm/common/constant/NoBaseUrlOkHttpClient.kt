/*
 * javax.inject qualifier annotation used to select among same-typed bindings; it has BINARY
 * retention.
 */
package com.my.mymvvm.common.constant

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NoBaseUrlOkHttpClient
