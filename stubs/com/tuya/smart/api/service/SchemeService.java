// Stand-in for the Tuya SDK's scheme (route) service (the app implements it) (SDK not served).
package com.tuya.smart.api.service;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.router.UrlBuilder;

public abstract class SchemeService extends MicroService {
    public abstract void setScheme(String scheme);

    public abstract String getAppScheme();

    public abstract boolean isSchemeSupport(String scheme);

    public abstract void execute(Context context, String url, Bundle extras, int requestCode);

    public abstract void execute(UrlBuilder urlBuilder);

    public abstract void sendEvent(String event, Bundle data);

    public abstract String getModuleClassByTarget(String target);

    public abstract void registerRouteEventListener(RouteEventListener listener);
}
