/*
 * Login-module contract reached through TouchProxyHelper.loginProxy. It offers a login call that
 * reports through a callback, logout, and paired getters and setters for session strings such as
 * the token, user id and HTML path.
 */
package com.my.mymvvm.common.proxy.login_module

import com.my.mymvvm.common.bean.CommonCallBack

abstract class ILoginTouchProxy {

    abstract fun loginForOut(account:String, passwordNoencryp:String, callBack: CommonCallBack<String>)

    abstract fun logout()

    abstract fun getHtmlPath():String
    abstract fun setHtmlPath(path:String)

    abstract fun getRandomKey():String
    abstract fun setRandomKey(randomKey:String)
    abstract fun getToken():String
    abstract fun setToken(token:String)
    abstract fun getUserId():String
    abstract fun setUserId(userId:String)

    abstract fun setJumpToRegisterAndResetPasswordSmsRegisterType(
        type: Int
    )


}
