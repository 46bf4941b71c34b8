/*
 * Implements the login module's touch proxy. User id, token and random key are stored as strings
 * in the "hy_sp" preferences file, and the HTML path and SMS register type are kept on the shared
 * RouteKey singleton. A password login runs on a background coroutine: it hashes the credentials,
 * requests authentication, and on code 200 fetches the system menu before reporting success.
 */
package com.lorlara.module.login.quarobex

import com.lorlara.module.login.helper.Constant
import com.lorlara.module.login.R
import com.lorlara.module.login.view.repo.RegisterAndResetPasswordRepository
import com.my.mymvvm.base.utils.SpUtils
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.bean.CommonCallBack
import com.my.mymvvm.common.constant.RouteKey
import com.my.mymvvm.common.helper.getResponseErrorMessage
import com.my.mymvvm.common.proxy.TouchProxyHelper
import com.my.mymvvm.common.proxy.login_module.ILoginTouchProxy
import com.my.mymvvm.common.utils.MD5Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LoginTouchImp : ILoginTouchProxy() {

    /**
     * One repository serves every login call made through this instance.
     */
    val loginRepository = RegisterAndResetPasswordRepository()

    override fun setUserId(userId: String) {
        SpUtils.instance.put("user_id", userId, "hy_sp")
    }

    override fun getUserId(): String {
        return SpUtils.instance.getString("user_id","", "hy_sp")!!
    }

    override fun setToken(token: String) {
        SpUtils.instance.put("token", token, "hy_sp")
    }

    override fun getToken(): String {
        return SpUtils.instance.getString("token","", "hy_sp")!!
    }

    override fun setRandomKey(randomKey: String) {
        SpUtils.instance.put("randomkey", randomKey,"hy_sp")
    }

    override fun getRandomKey(): String {
        return SpUtils.instance.getString("randomkey","","hy_sp")!!
    }

    override fun setHtmlPath(path: String) {
        RouteKey.instance.LoginModuleLoginActivity_htmlUrl = path
    }

    override fun getHtmlPath(): String {
        // Returns an empty string while no path has been set.
        return RouteKey.instance.LoginModuleLoginActivity_htmlUrl ?: ""
    }


    override fun setJumpToRegisterAndResetPasswordSmsRegisterType(type: Int) {
        RouteKey.instance.LoginModuleLoginActivity_smsRegisterType = type
    }

    override fun logout() {

    }

    override fun loginForOut(account: String, passwordNoencryp: String,callBack: CommonCallBack<String>) {
        // GlobalScope ties the work to no caller lifecycle, so the callback and toasts run on an
        // IO thread.
        GlobalScope.launch(Dispatchers.IO) {
            // The server expects the MD5 of account + plain password
            val password = account + passwordNoencryp
            val md5Password = MD5Util.encrypt(password)
            loginRepository.getauthentication(Constant.LOGINTYPE.PASSWORD_LOGIN, account, md5Password)
                .catch {
                    // Any exception thrown by the authentication flow is reported as failure code
                    // -1, with the extracted error message.
                    callBack.faild(-1,getResponseErrorMessage(it))
                }.collect{
                    if (it.code == 200) {
                        // A failed menu fetch still counts as a successful login, so both paths
                        // call success with an empty string.
                        loginRepository.getSysMappMenu().catch {
                            callBack.success("")
                            R.string.login_login_success.toast()
                        }.collect {
                            // The menu data is handed on only when oldSmartProxy is set.
                            TouchProxyHelper.oldSmartProxy?.setSysMapMenuLoginUserInfo(it.data)
                            callBack.success("")
                            R.string.login_login_success.toast()
                        }
                    }else {
                        // A code of -1 skips the toast. Every non-200 code, whatever its value, is
                        // reported as failure -1.
                        if (it.code != -1) {
                            it.message.toast()
                        }
                        callBack.faild(-1,it.message)
                    }
                }
        }
    }
}
