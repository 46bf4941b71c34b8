/*
 * Sends user feedback to the app service as a JSON POST and reports the outcome through
 * FeedbackHttpCallback. One lazily created instance is shared through getInstance, which is
 * package-private, so only code in this package can obtain it.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.xbase.appserver.bean.FeedbackModel;
import com.qualerix.mobile.lib.xbase.appserver.callback.IFeedbackCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

/**
 * 关于用户反馈
 */
public class FeedbackManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static FeedbackManager instance;

    static FeedbackManager getInstance() {
        if (instance == null) {
            synchronized (FeedbackManager.class) {
                if (instance == null) {
                    instance = new FeedbackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 用户反馈
     */
    public void submitFeedback(FeedbackModel params, IFeedbackCallback callback) {
        // The base URL is read on every call, so a change of environment applies to the next
        // submission.
        String url = RKEnvManager.app().getAPPServiceUrl() + "/v2.1/setting/feedback";
        // The whole FeedbackModel is serialized to one JSON body, and the result is delivered on
        // the UI thread.
        HttpRequest.post()
                .url(url)
                .jsonStr(JSONHelper.toJson(params))
                .callbackOnUiThread()
                .build()
                .enqueue(Object.class, new FeedbackHttpCallback(this, callback));
    }
}
