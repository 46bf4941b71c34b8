package com.belderix.sytenia.aep.living

import android.content.Context
import dagger.hilt.android.HiltAndroidApp
import org.greenrobot.eventbus.EventBus

@HiltAndroidApp
class AppApplication : Hilt_AppApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This must come before any EventBus.getDefault() call, because installDefaultEventBus
        // throws once a default bus exists; a host may make the manifest's receivers (PushReceiver
        // registers on the default bus) before onCreate.
        EventBus.builder().installDefaultEventBus()
    }

    override fun onCreate() {
        DemoApplication().init()
        super.onCreate()
    }
}
