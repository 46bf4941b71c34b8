/*
 * Callback for a media auth data request: it receives the auth data on success, or an error code
 * and a message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaAuthData;

public interface IGetMediaAuthDataCallBack {

    void onSucceed(MediaAuthData data);

    void onFailed(String errorCode, String errorMsg);
}
