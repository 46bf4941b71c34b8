// Stand-in for the Tuya SDK's redirect service (the app implements it) (SDK not served).
package com.tuya.smart.api.service;

import com.tuya.smart.api.router.UrlBuilder;

public abstract class RedirectService extends MicroService {
    public interface InterceptorCallback {
        void onContinue(UrlBuilder urlBuilder);

        void interceptor(String path);
    }

    public interface UrlInterceptor {
        void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback callback);
    }

    public abstract void registerUrlInterceptor(UrlInterceptor urlInterceptor);

    public abstract void registerService(String interfaceName, MicroService service);

    public abstract void redirectUrl(UrlBuilder urlBuilder, InterceptorCallback callback);

    public abstract MicroService findService(String className);
}
