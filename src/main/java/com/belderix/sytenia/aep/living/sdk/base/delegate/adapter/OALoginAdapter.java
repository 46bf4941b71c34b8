package com.belderix.sytenia.aep.living.sdk.base.delegate.adapter;

import android.app.Application;

import com.aliyun.iot.aep.sdk.login.ILoginAdapter;

/**
 * Login adapter over the OpenAccount session: it keeps the OpenAccount host, the login screen and
 * the environment and app key it was started with.
 */
public class OALoginAdapter implements ILoginAdapter {

    private final Application application;
    private String defaultOAHost;
    private Class<?> defaultLoginClass;
    private String apiEnv;
    private String appKey;

    public OALoginAdapter(Application application) {
        this.application = application;
    }

    public void setDefaultOAHost(String host) {
        this.defaultOAHost = host;
    }

    public void setDefaultLoginClass(Class<?> loginClass) {
        this.defaultLoginClass = loginClass;
    }

    public void init(String apiEnv, String appKey) {
        this.apiEnv = apiEnv;
        this.appKey = appKey;
    }

    public Class<?> getDefaultLoginClass() {
        return defaultLoginClass;
    }

    public String getDefaultOAHost() {
        return defaultOAHost;
    }
}
