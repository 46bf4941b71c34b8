/*
 * Callback for a media list request: it receives the V3 list data on success, or an error code and
 * a message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaListV3Data;

public interface IGetMediaListDataCallBack {

    void onSucceed(MediaListV3Data mediaListV3Data);

    void onFailed(String errorCode, String errorMsg);
}
