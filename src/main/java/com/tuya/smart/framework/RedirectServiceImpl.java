/*
 * Keeps one URL interceptor and a map from interface name to replacement service. It is used to
 * reroute URLs and service lookups. redirectUrl gives each URL builder to the interceptor if one
 * is registered, and otherwise continues it unchanged through the callback.
 */
package com.tuya.smart.framework;

import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.service.DefaultServiceProxy;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.api.service.RedirectService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RedirectServiceImpl extends RedirectService {

    private UrlInterceptor urlInterceptor;
    /**
     * A concurrent map, so registration and lookup may happen on different threads; a later
     * registration under the same name replaces the earlier one.
     */
    private Map<String, MicroService> services = new ConcurrentHashMap<>();

    @Override
    public void registerUrlInterceptor(UrlInterceptor urlInterceptor) {
        this.urlInterceptor = urlInterceptor;
        LogUtil.d("RedirectServiceImpl", "registerUrlInterceptor: " + this.urlInterceptor);
    }

    @Override
    public void registerService(String interfaceName, MicroService service) {
        // Before it is stored, a proxy is given the service the manager currently resolves for
        // this interface, and it keeps that service as its default.
        if (service instanceof DefaultServiceProxy) {
            MicroService originService = MicroServiceManager.getInstance().findServiceByInterface(interfaceName,
                    false);
            ((DefaultServiceProxy) service).setDefaultService(originService);
        }

        MicroService pre = services.put(interfaceName, service);
        if (pre != null) {
            LogUtil.w("RedirectServiceImpl", "registerService duplicate: " + interfaceName
                    + ", pre: " + pre + ", current: " + service);
        }
    }

    @Override
    public void redirectUrl(UrlBuilder urlBuilder, InterceptorCallback callback) {
        if (urlInterceptor != null) {
            urlInterceptor.forUrlBuilder(urlBuilder, callback);
        } else {
            callback.onContinue(urlBuilder);
        }
    }

    @Override
    public MicroService findService(String className) {
        return services.get(className);
    }

}
