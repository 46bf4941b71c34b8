/*
 * Callback for a seek request: it receives the seek-to data on success, or an error code and a
 * message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaSeekToData;

public interface ISeekToCallback {

    void onFailed(String errorCode, String errorMsg);

    void onSucceed(MediaSeekToData mediaSeekToData);
}
