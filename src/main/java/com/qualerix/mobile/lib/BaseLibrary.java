package com.qualerix.mobile.lib;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.adapter.HttpAdapter;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.appserver.adapter.AppServerHttpAdapter;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.cloudservices.adapter.CloudServicesAdapter;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.httpgw.adapter.HttpGWAdapter;
import com.qualerix.mobile.lib.xbase.media.RKMediaManager;
import com.qualerix.mobile.lib.xbase.push.RKPushManager;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Entry of the SDK's libraries: holds the application context, sets up the HTTP client and its
 * per-host adapters and the push channel, and releases the user's state on logout.
 */
public class BaseLibrary {

    /**
     * Setting: base URL (e.g. http://127.0.0.1:8080) that every cloud request is sent to instead of
     * its own host; the original host goes along in the header "X-Original-Host". It is the app's
     * one URL setting (app.baseUrl), which runs and tests point at this machine.
     */
    public static final String CLOUD_URL_SETTING = "app.baseUrl";

    /**
     * Setting: the MQTT broker (e.g. tcp://127.0.0.1:1883) the long link connects to instead of the
     * environment's; without it the broker's host follows CLOUD_URL_SETTING.
     */
    public static final String CHANNEL_URL_SETTING = "app.mqttUrl";

    private static volatile BaseLibrary instance;
    private static boolean cloudRedirectAdded;

    private Application context;

    public static BaseLibrary getInstance() {
        if (instance == null) {
            synchronized (BaseLibrary.class) {
                if (instance == null) {
                    instance = new BaseLibrary();
                }
            }
        }
        return instance;
    }

    public static void initialize(Application application, boolean isSDK) {
        Logger.d("Init the BaseLibrary, isSDK: " + isSDK);
        getInstance().context = application;
        HttpRequest.initialize();
        if (!cloudRedirectAdded) {
            cloudRedirectAdded = true;
            HttpRequest.addInterceptor(chain -> {
                Request request = chain.request();
                String cloudUrl = System.getProperty(CLOUD_URL_SETTING);
                if (TextUtils.isEmpty(cloudUrl)) {
                    return chain.proceed(request);
                }
                HttpUrl base = HttpUrl.get(cloudUrl);
                HttpUrl url = request.url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(url)
                        .header("X-Original-Host", request.url().host()).build());
            });
        }
        registerDefaultHttpAdapter();
        RKPushManager.initCloudChannel(application);
    }

    /**
     * Registers the adapters of the SDK's own hosts; their hosts follow the current environment.
     */
    public static void registerDefaultHttpAdapter() {
        HttpRequest.registerAdapter(new AppServerHttpAdapter());
        HttpRequest.registerAdapter(new HttpGWAdapter());
        HttpRequest.registerAdapter(new CloudServicesAdapter());
    }

    /**
     * Clears the signed-in user's state: account, devices, media, the MQTT link and the push
     * registration.
     */
    public static void release() {
        Logger.i("Release the BaseLibrary.");
        RKAccountCenter.getInstance().release();
        RKDeviceCenter.getInstance().release();
        RKMediaManager.getInstance().release();
        ChannelCenter.getInstance().release();
        RKPushManager.getInstance().unregisterPushChannel();
    }

    public Application getContext() {
        return context;
    }

    public void registerHttpRequestAdapter(HttpAdapter adapter) {
        HttpRequest.registerAdapter(adapter);
    }
}
