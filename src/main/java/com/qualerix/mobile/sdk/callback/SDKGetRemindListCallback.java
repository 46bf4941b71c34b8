/*
 * Callback for the reminder list: it receives a list of SDKRemind entries on success, or an error
 * code and a message on failure.
 */
package com.qualerix.mobile.sdk.callback;

import com.qualerix.mobile.sdk.bean.SDKRemind;
import java.util.List;

public interface SDKGetRemindListCallback {

    void onSucceed(List<SDKRemind> reminds);

    void onFailed(String errorCode, String errorMsg);
}
