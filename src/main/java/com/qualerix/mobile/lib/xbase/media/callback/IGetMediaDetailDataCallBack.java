/*
 * Callback for a media detail request: it receives the V3 detail data on success, or an error code
 * and a message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaDetailV3Data;

public interface IGetMediaDetailDataCallBack {

    void onSucceed(MediaDetailV3Data data);

    void onFailed(String errorCode, String errorMsg);
}
