/*
 * Keeps a list of service interfaces allowed to be cached and a map from each such class to its
 * Retrofit proxy, with IBaseApi registered when the singleton is created. createApiService returns
 * the cached proxy for a registered class, building it from the given Retrofit on first use. For
 * an unregistered class it returns null. Later Retrofit arguments are ignored for a class already
 * in the map.
 */
package library.net.retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * @description : APP的所有的 ApiService 的统一来源, 已创建的 ApiService 会缓存起来。
 */
public class ApiFactory {

    private List<Class> serviceClassCache = new ArrayList<>();
    private Map<Class, Object> serviceCache = new ConcurrentHashMap<>();

    private ApiFactory() {
        addService(IBaseApi.class);
    }

    public <T> void addService(Class<T> service) {
        serviceClassCache.add(service);
    }

    public <T> void removeService(Class<T> service) {
        // Only the first matching entry is removed. The cached proxy stays in the map but is no
        // longer returned, because lookup goes through this list.
        if (serviceClassCache.contains(service)) {
            serviceClassCache.remove(service);
        }
    }
    /**
     * Holder 单例
     */
    private static class SingletonHolder {
        private static final ApiFactory INSTANCE = new ApiFactory();
    }

    public static ApiFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 创建当前请求的实例
     *
     * @param retrofit     retrofit
     * @param serviceClass 接口类型
     * @return 返回创建 apiService 实体
     */
    public <T> T createApiService(Retrofit retrofit, Class<T> serviceClass) {
        // Classes are compared by identity, and the first match decides the result.
        for (Class aClass : serviceClassCache) {
            if (serviceClass == aClass) {

                if (serviceCache.containsKey(serviceClass)) {
                    return (T) serviceCache.get(serviceClass);
                } else {
                    serviceCache.put(serviceClass, retrofit.create(serviceClass));
                    return (T) serviceCache.get(serviceClass);
                }
            }
        }
        return null;
    }
}
