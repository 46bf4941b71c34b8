/*
 * Receives a feedback outcome: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.appserver.callback;

public interface IFeedbackCallback {

    void onSucceed();

    void onFailed(String errorCode, String errorMsg);
}
