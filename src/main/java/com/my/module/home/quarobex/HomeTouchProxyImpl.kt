/*
 * Supplies the home module's touch proxy, whose token getter returns a constant string.
 */
package com.my.module.home.quarobex

import com.my.mymvvm.common.proxy.home_module.IHomeTouchProxy

/**
 * 首页类触发代理结果实现类
 */
class HomeTouchProxyImpl : IHomeTouchProxy() {
    override fun getToken(): String {
        return "token data"
    }


}
