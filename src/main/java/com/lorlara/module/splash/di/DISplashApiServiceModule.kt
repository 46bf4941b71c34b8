/*
 * Dagger module that creates the splash API service from the shared Retrofit instance and keeps a
 * single copy in the singleton scope.
 */
package com.lorlara.module.splash.di

import com.lorlara.module.splash.net.SplashApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DISplashApiServiceModule {
    @Provides
    @Singleton
    fun provideLoginApiService(retrofit: Retrofit): SplashApiService {
        return retrofit.create(SplashApiService::class.java)
    }

}
