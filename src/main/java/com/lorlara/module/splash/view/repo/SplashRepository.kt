package com.lorlara.module.splash.view.repo

import com.lorlara.module.splash.bean.ReqBody
import com.lorlara.module.splash.net.SplashApiService
import com.my.mymvvm.base.mvvm.m.BaseRepository
import com.my.mymvvm.base.utils.SpUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import library.common.other.SharedPrefsUtil

/**
 * mApi is field-injected after construction; reading it before injection throws
 * UninitializedPropertyAccessException.
 */
class SplashRepository @Inject constructor() : BaseRepository() {
    @Inject
    lateinit var mApi: SplashApiService

    /**
     * Login check: false without a stored session; else the stored token is renewed and the
     * answer tells whether the server took it.
     */
    suspend fun checkLogin(): Flow<Boolean> = request {
        val userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "")
        val token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "")
        if (userId.isEmpty() || token.isEmpty()) {
            emit(false)
        } else {
            val res = mApi.refreshToken(ReqBody(userId, token))
            // both clients' copies of the session, as the login stores them (AuthenticationRes, OldSmartTouchHelper)
            res.data?.token?.let {
                SharedPrefsUtil.getInstance().putValue("share_data", "mToken", it)
                SpUtils.instance.put("token", it, "hy_sp")
            }
            res.data?.randomKey?.let {
                SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", it)
                SpUtils.instance.put("randomkey", it, "hy_sp")
            }
            emit(res.code == 200)
        }
    }
}
