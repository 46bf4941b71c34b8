package com.lorlara.module.login.view.repo

import com.lorlara.module.login.bean.GetsmsCode
import com.lorlara.module.login.bean.RegisterReq
import com.lorlara.module.login.helper.responseCodeExceptionHandler
import com.lorlara.module.login.net.LoginApiService
import com.my.mymvvm.base.mvvm.m.BaseRepository
import com.my.mymvvm.base.utils.GsonUtils
import com.my.mymvvm.common.bean.BaseResponse
import com.my.mymvvm.common.helper.ResponseException
import com.my.mymvvm.common.helper.ResponseExceptionEnum
import com.my.mymvvm.common.proxy.ITouchCallBack
import com.my.mymvvm.common.proxy.TouchProxyHelper
import com.my.mymvvm.common.proxy.old_smart.LoginUserInfo
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * SMS code, register and password change go to the login API (mApi); the account login itself and
 * the user's menu go through the old smart-home proxy, which keeps the session.
 */
class RegisterAndResetPasswordRepository @Inject constructor() : BaseRepository() {

    @Inject
    lateinit var mApi: LoginApiService

    suspend fun getsmsCode(tele: String, smsType: Int): Flow<String?> = request {
        val res = mApi.getsmsCode(GetsmsCode(tele, smsType))
        responseCodeExceptionHandler(res.code, res.message)
        emit(res.data)
    }

    suspend fun register(tele: String, code: String, passwd: String): Flow<String?> = request {
        val res = mApi.register(jsonBody(RegisterReq(tele, code, passwd)))
        responseCodeExceptionHandler(res.code, res.message)
        emit(res.data)
    }

    suspend fun modifyPwd(tele: String, code: String, passwd: String): Flow<String?> = request {
        val res = mApi.modifyPwd(jsonBody(RegisterReq(tele, code, passwd)))
        responseCodeExceptionHandler(res.code, res.message)
        emit(res.data)
    }

    /**
     * Emits the proxy's answer: code 200 on success, else the proxy's code and message.
     */
    suspend fun getauthentication(
        loginModel: Int,
        tele: String,
        authentication: String
    ): Flow<BaseResponse<Boolean?>> = hasCallbackFlow {
        TouchProxyHelper.oldSmartProxy?.login(loginModel, tele, authentication, object : ITouchCallBack<Boolean> {
            override fun success(data: Boolean) {
                trySend(BaseResponse(data, 200, "success"))
            }

            override fun faild(code: Int, message: String) {
                trySend(BaseResponse(false, code, message))
            }
        })
        awaitClose { }
    }

    /**
     * A failure ends the flow with an error, so only collectors' catch blocks see it.
     */
    suspend fun getSysMappMenu(): Flow<BaseResponse<LoginUserInfo?>> = hasCallbackFlow {
        TouchProxyHelper.oldSmartProxy?.getsysMappMenu(object : ITouchCallBack<LoginUserInfo> {
            override fun success(data: LoginUserInfo) {
                trySend(BaseResponse(data, 200, "success"))
            }

            override fun faild(code: Int, message: String) {
                close(ResponseException(ResponseExceptionEnum.ERROR, message))
            }
        })
        awaitClose { }
    }

    /**
     * Asks the proxy to fetch and store the server's error messages, and gives the stored ones.
     */
    suspend fun getErrorCode(): Flow<String?> {
        TouchProxyHelper.oldSmartProxy?.putErrorCode()
        return flowOf(TouchProxyHelper.oldSmartProxy?.getErrorCode())
    }

    private fun jsonBody(req: Any): RequestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(req))
}
