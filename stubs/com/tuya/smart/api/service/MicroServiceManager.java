// Stand-in for the Tuya SDK's micro-service registry: services by interface name; a redirect service may replace one (SDK not served).
package com.tuya.smart.api.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();
    private final Map<String, MicroService> services = new ConcurrentHashMap<>();

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    public void registerService(String interfaceName, MicroService service) {
        services.put(interfaceName, service);
    }

    public MicroService findServiceByInterface(String interfaceName) {
        return findServiceByInterface(interfaceName, true);
    }

    public MicroService findServiceByInterface(String interfaceName, boolean redirect) {
        if (redirect) {
            MicroService r = services.get(RedirectService.class.getName());
            if (r instanceof RedirectService && !RedirectService.class.getName().equals(interfaceName)) {
                MicroService found = ((RedirectService) r).findService(interfaceName);
                if (found != null) return found;
            }
        }
        return services.get(interfaceName);
    }
}
