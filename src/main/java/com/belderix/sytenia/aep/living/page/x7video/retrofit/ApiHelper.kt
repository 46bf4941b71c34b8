/*
 * Builds one shared Retrofit client for the lock backend and exposes its ApiServices proxy.
 * ApiHelper.get() creates the singleton on first use under a lock. During construction, MAIN_URL
 * is computed from MAIN_HOST, and then the init block calls initApi. initApi sets up OkHttp
 * timeouts, retry, two interceptors and an SSL socket factory, and then builds the api proxy that
 * callers reach through api().
 */
package com.belderix.sytenia.aep.living.page.x7video.retrofit

import android.util.Log

import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.common.utils.HttpsUtil
import com.my.mymvvm.common.utils.SSLHelper

import java.util.concurrent.TimeUnit

import library.net.retrofit.contract.NetContract

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiHelper private constructor() {

    private val hostSetting = "midtest.lock.example"
    val MAIN_HOST: String
        get() {
            if (hostSetting.isEmpty()) {
                throw NotImplementedError("请求改你的 MAIN_URL 的值为自己的请求地址")
            }
            return "mid.lock.example"
        }
    /**
     * Declared above the init block so it is already set when initApi reads it, because Kotlin
     * runs property initializers and init blocks in source order.
     */
    val MAIN_URL: String = NetContract.url("https://$MAIN_HOST:8088")
    /**
     * Assigned only in initApi, which the init block runs, so api() never sees it uninitialized.
     */
    private lateinit var  api: ApiServices

    init {
        Log.i("tag", "init")
        initApi()
    }

    companion object {
        /**
         * The getter creates the instance on first read, and get() is its only reader. Because
         * get() is synchronized, concurrent first calls still build just one ApiHelper.
         */
        private var instance: ApiHelper? = null
            get() {
                if (field == null) {
                    field = ApiHelper()
                }
                return field
            }

        @Synchronized
        fun get(): ApiHelper {
            // The !! cannot throw, because the getter never returns null.
            return instance!!
        }
    }

    fun api(): ApiServices {
        return api
    }

    fun initApi() {
        // OkHttp applies application interceptors in the order they are added, so RqInterceptor
        // runs before MyInterceptor on every request.
        val client = OkHttpClient().newBuilder()
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(MyInterceptor.RqInterceptor())
            .addInterceptor(MyInterceptor())
            .sslSocketFactory(
                SSLHelper.getSSLCertifcation(BaseApplication.getApplication()),
                HttpsUtil.UnSafeTrustManager()
            )
            .build()
        // Retrofit asks converter factories in order, and Gson accepts any type, so Scalars must
        // come first to handle String and primitive bodies.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(MAIN_URL)
            .addConverterFactory(ScalarsConverterFactory.create())  //增加返回值为字符串的支持
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        api = retrofit.create(ApiServices::class.java)
    }
}
