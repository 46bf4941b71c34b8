/*
 * TouchProxyHelper getters call this with a TouchProxyName key whenever their proxy is still
 * unset.
 */
package com.my.mymvvm.common.proxy

interface ITouchProxyManager {

    fun initProxy(proxyName:String)

}
