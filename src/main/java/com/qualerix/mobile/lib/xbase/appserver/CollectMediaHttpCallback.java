/*
 * Relays the result of the like or cancel-like request sent by MediaCollectionHelper to the
 * caller's IGetCollectCallback, logging each outcome first. Success passes the MediaControlsData
 * through as received, and failure forwards the error code and message unchanged.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaControlsData;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetCollectCallback;

class CollectMediaHttpCallback implements HttpCallback<MediaControlsData> {

    final MediaCollectionHelper mediaHelper;

    final IGetCollectCallback callback;

    CollectMediaHttpCallback(MediaCollectionHelper mediaHelper,
                                     IGetCollectCallback callback) {
        this.mediaHelper = mediaHelper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(MediaControlsData data) {
        Logger.d("collectOrNotMedia success data = " + data);
        // There is no null or content check here, so any body the HTTP layer delivers, null
        // included, reaches the caller as a success.
        callback.onGetCollectGuideSucceed(data);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("collectOrNotMedia failed ErrorCode: " + errorCode
                +" ;ErrorMag: " + errorMsg);
        callback.onGetCollectFailed(errorCode, errorMsg);
    }
}
