/*
 * Dagger module that builds both bridge Retrofit interfaces from the same injected Retrofit, so
 * they share its client, converters and base URL. Each is provided as a singleton within its
 * component.
 */
package com.my.module.jsbridge.jsbridge.di

import com.my.module.jsbridge.jsbridge.net.BridgeApiService
import com.my.module.jsbridge.jsbridge.net.BridgeNoBaseUrlRequest

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class DIBridgeApiServiceModule {

    @Singleton
    @Provides
    fun provideBridgeApiService(retrofit: Retrofit): BridgeApiService =
            retrofit.create(BridgeApiService::class.java)

    @Singleton
    @Provides
    fun provideBridgePubService(retrofit: Retrofit): BridgeNoBaseUrlRequest =
            retrofit.create(BridgeNoBaseUrlRequest::class.java)
}
