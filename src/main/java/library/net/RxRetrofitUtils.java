/*
 * Holds one shared Retrofit setup: the chained setters store an OkHttp client, converter factory,
 * call adapter factory and base URL, and create() turns them into a Retrofit and a service
 * instance. Setters only affect services created after them, since create() is where the Retrofit
 * is built. Service instances come from ApiFactory first; a plain Retrofit proxy is used only when
 * ApiFactory returns null. Rx calls are wired as optional retry, then the caller's transformer,
 * then RxSchedulers.response_data(), then subscribe. Downloads are handed to DownloadUtils
 * unchanged.
 */
package library.net;

import android.app.Application;

import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Observer;

import java.io.File;

import library.net.retrofit.ApiFactory;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.converter.gson.MyGsonConverterFactory;
import library.net.retrofit.download.DownloadUtils;
import library.net.retrofit.download.IRxProgressListener;
import library.net.retrofit.entity.FileEntity;
import library.net.retrofit.function.RxRetryFunction;
import library.net.retrofit.okhttp.RxOkHttpBuilder;
import library.net.retrofit.response.RxBaseResponse;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * @description : RxRetrofit 工具类
 */
public class RxRetrofitUtils {
    /*
     * app Application
     */
    private Application application;
    /**
     * 静态内部类实现的单例
     *
     * @return 返回 RxRetrofit 的单例实例
     */
    public static RxRetrofitUtils getInstance() {
        // The holder class is loaded on the first call, and JVM class initialisation creates the
        // instance once even with concurrent callers.
        return SingleInstanceHolder.INSTANCE;
    }

    private RxRetrofitUtils() {

    }

    /**
     * 静态内部类实现的单例
     */
    private static class SingleInstanceHolder {
        private static final RxRetrofitUtils INSTANCE = new RxRetrofitUtils();
    }

    //下面是全局配置
    /**
     * 初始化
     */
    public void init(Application application) {
        // getApplication returns null until this has been called.
        this.application = application;
    }

    public Application getApplication() {
        return this.application;
    }

    /*
     * 全局okHttpClient，所有请求都使用这里的配置。
     */
    private OkHttpClient okHttpClient;
    /*
     * 全局 baseURL
     */
    private String BASE_URL = "";
    /*
     * 全局 转换工厂
     */
    private Converter.Factory converterFactory;
    /*
     * 全局 回调工厂
     */
    private CallAdapter.Factory callAdapterFactory;
    // set
    public RxRetrofitUtils httpClient(OkHttpClient client) {
        this.okHttpClient = client;
        return this;
    }

    public RxRetrofitUtils converterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
        return this;
    }

    public RxRetrofitUtils callAdapterFactory(CallAdapter.Factory factory) {
        this.callAdapterFactory = factory;
        return this;
    }

    /**
     * This must be a URL that Retrofit.Builder.baseUrl accepts before create() is called, or
     * building the Retrofit throws.
     */
    public RxRetrofitUtils baseUrl(String baseUrl) {
        this.BASE_URL = baseUrl;
        return this;
    }

    /**
     * 构建Retrofit
     */
    private Retrofit mRetrofit;

    /**
     * Each missing part is filled with a default and written back to its field, so later builds
     * reuse that default. A new Retrofit is made on every call.
     */
    private Retrofit build() {
        if (okHttpClient == null) {
            // 使用默认配置。
            okHttpClient = new RxOkHttpBuilder().build();
        }

        // The default converter reads and writes dates in the pattern "yyyy-MM-dd HH:mm:ss".
        if (converterFactory == null) {
            // 使用默认 转换工厂
            converterFactory = MyGsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create());
        }

        if (callAdapterFactory == null) {
            // 使用默认 回调工厂
            callAdapterFactory = RxJava3CallAdapterFactory.create();
        }
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl(BASE_URL)
                .build();
    }

    /**
     * 创建 ApiService 对象
     *
     * @param clazz service
     */
    public <T> T create(final Class<T> clazz) {
        if (clazz == null) {
            throw new RuntimeException("Api service is null!");
        }
        // Because ApiFactory caches by class, a registered service such as IBaseApi keeps the
        // proxy from the first Retrofit built, even if setters change later.
        mRetrofit = build();
        T t = ApiFactory.getInstance().createApiService(mRetrofit, clazz);
        // A null result means the class is not registered in ApiFactory, so an uncached proxy is
        // built from this Retrofit.
        return t != null ? t : mRetrofit.create(clazz);
    }

    /**
     * 通用的 RxJava Call
     *
     * @param observable    被观察者
     * @param observer      观察者
     * @param retryFunction 失败时的重试操作
     * @param transformer   RxJava compose 操作
     */
    public <T> void rxCommonCall(Observable<RxBaseResponse<T>> observable, Observer<T> observer, RxRetryFunction retryFunction, ObservableTransformer<RxBaseResponse<T>, RxBaseResponse<T>> transformer) {
        // 发起请求
        observable = (retryFunction != null) ? observable.retryWhen(retryFunction) : observable;
        // retryWhen wraps the source before the transformers, so each retry resubscribes to the
        // original request rather than to the transformed stream.
        observable
                .compose(transformer)
                .compose(RxSchedulers.response_data())
                .subscribe(observer);
    }

    /**
     * RxJava Download
     */
    public void rxDownloadCall(Observable<ResponseBody> observable, FileEntity fileEntity, IRxProgressListener progressListener, Observer<File> observer) {
        // Only forwards to DownloadUtils; no retry or scheduler handling from this class is
        // applied.
        DownloadUtils.download(observable, fileEntity, progressListener, observer);
    }
    public void rxDownloadCall(Call<ResponseBody> call, FileEntity fileEntity, IRxProgressListener progressListener) {
        DownloadUtils.download(call, fileEntity, progressListener);
    }
}
