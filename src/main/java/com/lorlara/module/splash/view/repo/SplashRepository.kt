package com.lorlara.module.splash.view.repo

import com.lorlara.module.splash.net.SplashApiService
import com.my.mymvvm.base.mvvm.m.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * mApi is field-injected after construction; reading it before injection throws
 * UninitializedPropertyAccessException.
 */
class SplashRepository @Inject constructor() : BaseRepository() {
    @Inject
    lateinit var mApi: SplashApiService

    /**
     * Login check; the flow currently emits no value.
     */
    suspend fun checkLogin(): Flow<Boolean> = request {


    }
}
