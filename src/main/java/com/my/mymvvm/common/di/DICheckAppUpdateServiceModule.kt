/*
 * Builds the update-check Retrofit service interface from whichever Retrofit instance the caller
 * passes in.
 */
package com.my.mymvvm.common.di

import com.my.mymvvm.common.net.CheckAppUpdateUrlRequest
import retrofit2.Retrofit

class DICheckAppUpdateServiceModule {
    fun provideBridgePubService(retrofit: Retrofit): CheckAppUpdateUrlRequest {
        return retrofit.create(CheckAppUpdateUrlRequest::class.java)
    }
}
