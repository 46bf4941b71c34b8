/*
 * Builds one OkHttp client and Retrofit pair from DINetworkModule, then hands out API service
 * proxies, keeping one proxy per interface Class.
 */
package library.net

import com.my.mymvvm.common.di.DINetworkModule
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class  RetrofitForOld{
    var retrofitMain: Retrofit

    var okhttpClientMain: OkHttpClient

    private val serviceCache: ConcurrentHashMap<Class<*>, Any>
    var diNetworkModule = DINetworkModule()

    companion object {
        // Built on first access, and lazy's default mode is synchronized.
        val instance: RetrofitForOld by lazy { RetrofitForOld() }
    }

    init {
        okhttpClientMain =diNetworkModule.provideMainOkHttpClient()
        // Copies the module's Retrofit and adds the RxJava3 adapter so service methods may return
        // RxJava 3 types.
        retrofitMain = diNetworkModule.provideMainRetrofit(okhttpClientMain).newBuilder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
        serviceCache = ConcurrentHashMap()
    }

    /**
     * 获取主要的Api接口service
     */
    fun <T> getServiceMain(service: Class<T>?): T {
        if (service == null) {
            throw RuntimeException("Api service is null!")
        }
        // Repeat calls with the same Class return the stored proxy rather than calling create
        // again.
        if (serviceCache.containsKey(service)) {
            return serviceCache[service] as T
        } else {
            serviceCache[service] = retrofitMain.create(service)!!
            return serviceCache[service] as T
        }
    }
}
