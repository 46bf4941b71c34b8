/*
 * Fetches the alliance settings from the app service as two GET requests: one for the app config
 * and one for the "connect us" page. Each request joins a fixed path to the service URL from
 * RKEnvManager and asks for its callback on the UI thread. The response is parsed into
 * AppConfigInfo or UserPageBean and passed to an adapter that holds this helper and the caller's
 * callback. The one shared instance is created lazily under double-checked locking.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.entity.bean.auth.AppConfigInfo;
import com.qualerix.mobile.lib.entity.bean.auth.UserPageBean;
import com.qualerix.mobile.lib.xbase.appserver.callback.IAllianceConfigCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.IAllianceConnectUsCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

/**
 * The alliance (partner app) settings from the app service: its app config and its "connect us"
 * page.
 */
public class AllianceConfigHelper {

    /**
     * Declared volatile so the unlocked check in getInstance never sees a partly constructed
     * helper.
     */
    private volatile static AllianceConfigHelper instance;

    /**
     * Package-private, so only code in this package obtains the helper.
     */
    static AllianceConfigHelper getInstance() {
        if (instance == null) {
            synchronized (AllianceConfigHelper.class) {
                if (instance == null) {
                    instance = new AllianceConfigHelper();
                }
            }
        }
        return instance;
    }

    public void getAllianceConfig(IAllianceConfigCallback callback) {
        // The base URL is looked up on every call rather than cached here.
        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/alliance/config")
                .callbackOnUiThread()
                .build()
                .enqueue(AppConfigInfo.class, new AllianceConfigCallback(this, callback));
    }

    public void getAllianceConnectUs(IAllianceConnectUsCallback callback) {
        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/alliance/connectUs")
                .callbackOnUiThread()
                .build()
                .enqueue(UserPageBean.class, new AllianceConnectUsCallback(this, callback));
    }
}
