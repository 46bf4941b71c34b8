/*
 * Callback for a media-middleware control command: it receives the control data on success, or an
 * error code and a message on failure.
 */
package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareControlData;

public interface IMediaWareControlCallback {

    void onSucceed(MediaWareControlData mediaWareControlData);

    void onFailed(String errorCode, String msg);
}
