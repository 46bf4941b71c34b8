/*
 * Creates the touch proxy implementation matching the requested name and stores it in the matching
 * static slot of TouchProxyHelper, where later callers read it. Each matching call builds a new
 * instance and replaces any earlier one. An unmatched name only logs an error and leaves every
 * slot unchanged.
 */
package com.belderix.sytenia.aep

import android.util.Log
import com.lorlara.module.login.quarobex.LoginTouchImp
import com.lorlara.module.splash.quarobex.OldSmartTouchImp
import com.lorlara.module.splash.quarobex.SplashTouchImp
import com.my.module.home.quarobex.HomeTouchProxyImpl
import com.my.mymvvm.common.proxy.ITouchProxyManager
import com.my.mymvvm.common.proxy.TouchProxyHelper
import com.my.mymvvm.common.proxy.TouchProxyName

class TouchProxyManager : ITouchProxyManager {
    override fun initProxy(proxyName: String) {
        Log.d("TouchProxyManager","init proxy:$proxyName")
        if (proxyName == TouchProxyName.homeProxy) {
            TouchProxyHelper.homeProxy = HomeTouchProxyImpl()
        } else if (proxyName == TouchProxyName.loginProxy) {
            TouchProxyHelper.loginProxy = LoginTouchImp()
        } else if (proxyName == TouchProxyName.splashProxy) {
            TouchProxyHelper.splashProxy = SplashTouchImp()
        }else if (proxyName == TouchProxyName.oldSmartProxy) {
            TouchProxyHelper.oldSmartProxy = OldSmartTouchImp()
        } else {
            Log.e("TouchProxyManager","no proxy:$proxyName")
        }
    }
}
