/*
 * Fetches the home screen's suggested speech categories from the app service with a GET request,
 * but only when the account center has a user ID. The response goes to HomeSuggestHttpCallback,
 * which rejects an empty list before notifying the caller on the UI thread. One shared instance is
 * created lazily through double-checked locking.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.SuggestSpeakCategories;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetHomeSuggestCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

public class HomeSuggestHelper {

    private volatile static HomeSuggestHelper instance;

    static HomeSuggestHelper getInstance() {
        if (instance == null) {
            synchronized (HomeSuggestHelper.class) {
                if (instance == null) {
                    instance = new HomeSuggestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取语音说明问问题
     * @param callback IGetHomeSuggestCallback
     */
    public void getHomeSuggest(IGetHomeSuggestCallback callback) {
        String accountId = RKAccountCenter.getInstance().getUserId();
        // With no user ID the method returns without calling the callback at all, so a caller
        // waiting on it receives neither success nor failure.
        if (TextUtils.isEmpty(accountId)) {
            Logger.e("getHomeSuggestData accountId is empty do nothing");
            return ;
        }

        String url = RKEnvManager.app().getAPPServiceUrl() + "/v2/suggests";
        // No parameters are added. HomeSuggestHttpCallback receives this helper and the caller's
        // callback, and it is invoked on the UI thread.
        HttpRequest.get()
                .url(url)
                .callbackOnUiThread()
                .build()
                .enqueue(SuggestSpeakCategories.class, new HomeSuggestHttpCallback(this, callback));
    }

}
