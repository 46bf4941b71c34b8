/*
 * Callback for the media home request: it receives the V3 home data on success, or an error code
 * and a message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaHomeV3Data;

public interface IGetMediaHomeDataCallBack {

    void onSucceed(MediaHomeV3Data mediaHomeV3Data);

    void onFailed(String errorCode, String errorMsg);
}
