/*
 * Empty splash-module contract; TouchProxyHelper.splashProxy returns whatever subclass has been
 * registered.
 */
package com.my.mymvvm.common.proxy.splash_module

abstract class ISplashTouchProxy {
}
