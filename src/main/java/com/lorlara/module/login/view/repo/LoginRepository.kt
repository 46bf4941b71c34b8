/*
 * Serves the login flow by forwarding SMS code, authentication, menu and error code requests to
 * the injected register and reset repository, which returns their results as Flows. Logout goes
 * straight to the old smart proxy.
 */
package com.lorlara.module.login.view.repo

import com.lorlara.module.login.helper.Constant
import com.lorlara.module.login.net.LoginApiService
import com.my.mymvvm.base.mvvm.m.BaseRepository
import com.my.mymvvm.common.bean.BaseResponse
import com.my.mymvvm.common.proxy.TouchProxyHelper
import com.my.mymvvm.common.proxy.old_smart.LoginUserInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LoginRepository @Inject constructor() : BaseRepository() {

    @Inject
    lateinit var mApi: LoginApiService

    @Inject
    lateinit var mRegisterRep:RegisterAndResetPasswordRepository

    /**
     * The same call that registration uses, tagged here with the login code type.
     */
    suspend fun getsmsCode(tele: String): Flow<String?> =
        mRegisterRep.getsmsCode(tele, Constant.CODETYPE.LOGIN)

    suspend fun getauthentication(
        loginModel: Int,
        tele: String,
        authentication: String
    ): Flow<BaseResponse<Boolean?>> =
        mRegisterRep.getauthentication(loginModel, tele, authentication)


    suspend fun getSysMappMenu(): Flow<BaseResponse<LoginUserInfo?>> =
        mRegisterRep.getSysMappMenu()



    suspend fun getErrorCode(): Flow<String?> =
      mRegisterRep.getErrorCode()

    fun logout() {
        // Does nothing when no oldSmartProxy is set.
        TouchProxyHelper.oldSmartProxy?.logout()
    }
}
