/*
 * Repository with a field-injected HomeApiService; getAccessToken returns the Flow that the
 * inherited request helper builds around its block.
 */
package com.my.module.home.view.repo

import com.my.module.home.net.HomeApiService
import com.my.mymvvm.base.mvvm.m.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MainRepository @Inject constructor() : BaseRepository() {
    @Inject
    lateinit var mApi: HomeApiService

    fun getAccessToken(phone: String = ""): Flow<Any> {
        return request {

        }
    }

}
