/*
 * Dagger module that provides a single LoginApiService built by Retrofit; the graph must supply
 * the Retrofit instance.
 */
package com.lorlara.module.login.di

import com.lorlara.module.login.net.LoginApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DILoginApiServiceModule {

    @Provides
    @Singleton
    fun provideLoginApiService(retrofit: Retrofit): LoginApiService =
        retrofit.create(LoginApiService::class.java)
}
