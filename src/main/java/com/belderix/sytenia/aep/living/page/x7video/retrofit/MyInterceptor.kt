/*
 * Two OkHttp interceptors that log x7 API traffic through LogUtils. The nested RqInterceptor logs
 * the method and URL before the call goes on. The outer one logs the status code after proceed
 * returns.
 */
package com.belderix.sytenia.aep.living.page.x7video.retrofit

import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each answer of the lock server (URL and HTTP code); RqInterceptor logs each request.
 */
class MyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // proceed returns only once the rest of the chain has answered, so the code logged is that
        // of the response handed back.
        val response = chain.proceed(chain.request())
        LogUtils.i("x7 api response ${response.code()} ${chain.request().url()}")
        return response
    }

    class RqInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            LogUtils.i("x7 api request ${request.method()} ${request.url()}")
            return chain.proceed(request)
        }
    }
}
