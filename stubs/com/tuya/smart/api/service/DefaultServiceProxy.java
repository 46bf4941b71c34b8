// Stand-in for the Tuya SDK's service proxy that falls back to the default service (SDK not served).
package com.tuya.smart.api.service;

public class DefaultServiceProxy extends MicroService {
    protected MicroService defaultService;

    public void setDefaultService(MicroService service) {
        defaultService = service;
    }

    public MicroService getDefaultService() {
        return defaultService;
    }
}
