/*
 * Holds one lazily filled instance for each of the home, login, splash and old-smart module
 * proxies, in companion-object state shared across the app. When a getter finds its backing field
 * null, it asks the global touchProxyManager to initProxy with the matching TouchProxyName key,
 * then casts the field. The setter is how the manager or startup code stores an instance. So
 * touchProxyManager must be assigned, and its initProxy must call back into the right setter,
 * before any getter is read.
 */
package com.my.mymvvm.common.proxy

import com.my.mymvvm.common.proxy.home_module.IHomeTouchProxy
import com.my.mymvvm.common.proxy.login_module.ILoginTouchProxy
import com.my.mymvvm.common.proxy.old_smart.IOldSmartTouchProxy
import com.my.mymvvm.common.proxy.splash_module.ISplashTouchProxy

class TouchProxyHelper {

    companion object {

        private var homeProxyField: IHomeTouchProxy? = null

        //getter 为空时通过 touchProxyManager 初始化

        var homeProxy: IHomeTouchProxy
            get() {
                if (homeProxyField == null) {
                    // With no manager registered, the safe call skips initialization entirely and
                    // the field stays null.
                    touchProxyManager?.apply {
                        this.initProxy(TouchProxyName.homeProxy)
                    }
                }
                // If initProxy left the field null, or no manager was set, this cast of null to a
                // non-null type throws instead of returning null.
                return homeProxyField as IHomeTouchProxy
            }
            set(value) {
                homeProxyField = value
            }
        private var loginProxyField: ILoginTouchProxy? = null

        var loginProxy: ILoginTouchProxy
            get() {
                if (loginProxyField == null) {
                    touchProxyManager?.apply {
                        this.initProxy(TouchProxyName.loginProxy)
                    }
                }
                return loginProxyField as ILoginTouchProxy
            }
            set(value) {
                loginProxyField = value
            }

         private var splashProxyField: ISplashTouchProxy? = null

        var splashProxy: ISplashTouchProxy
            get() {
                if (splashProxyField == null) {
                    touchProxyManager?.apply {
                        this.initProxy(TouchProxyName.splashProxy)
                    }
                }
                return splashProxyField as ISplashTouchProxy
            }
            set(value) {
                splashProxyField = value
            }

        private var oldSmartProxyField: IOldSmartTouchProxy? = null

        var oldSmartProxy: IOldSmartTouchProxy
            get() {
                if (oldSmartProxyField == null) {
                    touchProxyManager?.apply {
                        this.initProxy(TouchProxyName.oldSmartProxy)
                    }
                }
                return oldSmartProxyField as IOldSmartTouchProxy
            }
            set(value) {
                oldSmartProxyField = value
            }

    }

}
