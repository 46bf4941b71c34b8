package com.my.mymvvm.common

import com.alibaba.android.arouter.launcher.ARouter
import com.galtator.debugfirappupdate.PingSupport
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.base.utils.SpUtils
import com.my.module.home.router.RouteTables

/**
 * Application of the common layer: starts the MMKV store (SpUtils), PingSupport and ARouter that the modules
 * use. The standalone module apps in debug/ and the app's Application build on it.
 */
open class CommonApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        SpUtils.instance.initMMKV(this)
        // logging, crash log and the stores the main API's client reads (PingSupport)
        PingSupport.getInstance().init(this)
        if (BuildConfig.VERSION_STATUS != BuildConfig.VERSION_STATUS_RELEASE) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        RouteTables.register()
        ARouter.init(this)
    }
}
