/*
 * Hilt singleton providers for two separate HTTP stacks. Each stack is an OkHttpClient paired with
 * a Gson-converting Retrofit, and qualifier annotations tell the two apart. The main pair signs
 * requests and logs responses through the interceptors in HttpInterceptor. The second pair only
 * logs, at a level chosen by build status. Because of @Singleton, each object is built once per
 * app component and shared by every injection site.
 */
package com.my.mymvvm.common.di

import com.my.mymvvm.common.BuildConfig
import com.my.mymvvm.common.constant.MainOkHttpClient
import com.my.mymvvm.common.constant.MainRetrofit
import com.my.mymvvm.common.constant.NetBaseUrlConstant
import com.my.mymvvm.common.constant.NoBaseUrlOkHttpClient
import com.my.mymvvm.common.constant.NoBaseUrlRetrofit
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

//提供网络操作的实例化
@Module
@InstallIn(SingletonComponent::class)
class DINetworkModule {
    //提供单例okhttpclient
    @Singleton
    @Provides
    @MainOkHttpClient
    fun provideMainOkHttpClient(): OkHttpClient {
        // Interceptors run in the order added, so the signing interceptor rewrites the body before
        // the logging one sees the request. Connect timeout is 15 s and read timeout is 20 s.
        return OkHttpClient.Builder()
            .connectTimeout(15000, TimeUnit.MILLISECONDS)   //连接超时时间
            .readTimeout(20000, TimeUnit.MILLISECONDS)      //读写操作超时时间
            .addInterceptor(mCreateTimeInterceptor)        //自定义头部和签名
            .addInterceptor(mLogInterceptor)                     //日志（返回数据）
            .retryOnConnectionFailure(true)                 //设置出现错误进行重新链接
            .build()
    }

    //提供单例retrofit 使用json解析方式为gson
    @Singleton
    @Provides
    @MainRetrofit
    fun provideMainRetrofit(@MainOkHttpClient okHttpClient: OkHttpClient): Retrofit {
        // Retrofit resolves each service's relative paths against MAIN_URL, converts bodies with
        // Gson and sends calls through the signing client.
        return Retrofit.Builder().baseUrl(NetBaseUrlConstant.MAIN_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }


    //提供单例okhttpclient
    @Singleton
    @Provides
    @NoBaseUrlOkHttpClient
    fun provideOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Release builds log nothing; every other status logs full request and response headers
        // and bodies.
        httpLoggingInterceptor.setLevel(if (BuildConfig.VERSION_STATUS == BuildConfig.VERSION_STATUS_RELEASE)
            HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY)
        return OkHttpClient.Builder()
            .connectTimeout(15000, TimeUnit.MILLISECONDS)   //连接超时时间
            .readTimeout(20000, TimeUnit.MILLISECONDS)      //读写操作超时时间
            .addInterceptor(httpLoggingInterceptor)
            .retryOnConnectionFailure(true)                 //设置出现错误进行重新链接
            .build()
    }

    //提供单例retrofit 使用json解析方式为gson
    @Singleton
    @Provides
    @NoBaseUrlRetrofit
    fun providePubRetrofit(@NoBaseUrlOkHttpClient okHttpClient: OkHttpClient): Retrofit {
        // Retrofit.Builder requires a base URL, so a fixed one is given here; relative service
        // paths resolve against it.
        return Retrofit.Builder().baseUrl("https://www.youku.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }
}
