package com.belderix.sytenia.aep.living

import dagger.hilt.android.HiltAndroidApp
import org.greenrobot.eventbus.EventBus

@HiltAndroidApp
class AppApplication : Hilt_AppApplication() {
    override fun onCreate() {
        // This must come before any EventBus.getDefault() call, because installDefaultEventBus
        // throws once a default bus exists.
        EventBus.builder().installDefaultEventBus()
        DemoApplication().init()
        super.onCreate()
    }
}
