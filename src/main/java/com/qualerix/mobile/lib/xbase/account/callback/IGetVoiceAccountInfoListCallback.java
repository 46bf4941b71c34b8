/*
 * Voice account list result: success delivers a GetVoiceAccountInfoListResponse, failure an error
 * code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

import com.qualerix.mobile.lib.entity.bean.account.GetVoiceAccountInfoListResponse;

public interface IGetVoiceAccountInfoListCallback {

    void onGetSucceed(GetVoiceAccountInfoListResponse response);

    void onGetFailed(String errorCode, String errorMsg);
}
