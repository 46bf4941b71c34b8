/*
 * Concrete ISplashTouchProxy that adds nothing to its base class.
 */
package com.lorlara.module.splash.quarobex

import com.my.mymvvm.common.proxy.splash_module.ISplashTouchProxy

class SplashTouchImp : ISplashTouchProxy() {
}
