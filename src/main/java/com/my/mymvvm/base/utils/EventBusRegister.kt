package com.my.mymvvm.base.utils

/**
 * Marks an activity or fragment that the MVVM bases register with EventBus while it lives.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class EventBusRegister
