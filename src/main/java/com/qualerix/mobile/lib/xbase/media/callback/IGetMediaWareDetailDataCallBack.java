/*
 * Callback for a media-middleware detail request: it receives the V3 detail data on success, or an
 * error code and a message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaDetailV3Data;

public interface IGetMediaWareDetailDataCallBack {

    void onSucceed(MediaDetailV3Data mediaDetailV3Data);

    void onFailed(String errorCode, String errorMsgv);
}
