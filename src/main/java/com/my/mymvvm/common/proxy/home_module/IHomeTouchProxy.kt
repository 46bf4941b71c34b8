/*
 * Home-module contract, reached through TouchProxyHelper.homeProxy, that supplies a token string.
 */
package com.my.mymvvm.common.proxy.home_module

 abstract class IHomeTouchProxy {

    abstract fun getToken(): String

}
