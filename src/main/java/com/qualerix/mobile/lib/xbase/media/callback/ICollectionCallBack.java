/*
 * Callback for a collection request: it receives the media controls data on success, or an error
 * code and a message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaControlsData;

public interface ICollectionCallBack {

    void onSucceed(MediaControlsData data);

    void onFailed(String errorCode, String errorMsg);
}
