/*
 * Turns the outcome of the feedback POST sent by FeedbackManager into calls on the caller's
 * IFeedbackCallback. The response body is typed as Object and ignored, so success carries no data,
 * while failure forwards the error code and message after logging them.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.callback.IFeedbackCallback;

class FeedbackHttpCallback implements HttpCallback<Object> {

    final FeedbackManager feedbackManager;

    final IFeedbackCallback callback;

    FeedbackHttpCallback(FeedbackManager feedbackManager, IFeedbackCallback callback) {
        this.feedbackManager = feedbackManager;
        this.callback = callback;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("errorCode = " + errorCode + ", ErrorMag: " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }

    @Override
    public void onSucceed(Object data) {
        Logger.d("Feedback success.");
        // Whatever body arrives, even null, counts as success.
        callback.onSucceed();
    }
}
