/*
 * Gives Dagger one app-wide HomeApiService, built by Retrofit from the Retrofit instance the graph
 * supplies.
 */
package com.my.module.home.di

import com.my.module.home.net.HomeApiService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class DIHomeNetServiceModule {

    @Provides
    @Singleton
    fun provideHomeApiService(
        retrofit: Retrofit
    ): HomeApiService =
        retrofit.create(
            HomeApiService::class.java
        )

}
