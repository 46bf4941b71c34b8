// Stand-in for the Tuya SDK's router entry: hands the request to the registered scheme service (SDK not served).
package com.tuya.smart.api.router;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.api.service.SchemeService;

public class UrlRouter {
    public static void execute(UrlBuilder urlBuilder) {
        SchemeService s = (SchemeService) MicroServiceManager.getInstance().findServiceByInterface(SchemeService.class.getName());
        if (s != null) s.execute(urlBuilder);
    }
}
