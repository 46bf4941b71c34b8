/*
 * Delivers the favorite-music guide response requested by
 * MediaCollectionHelper.getMediaCollectionGuide to IGetMediaCollectionGuideCallback. Success
 * passes the MediaCollectionGuideBean through without a null check, and failure forwards the error
 * code and message after logging them, so this class adds logging but no filtering.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.MediaCollectionGuideBean;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetMediaCollectionGuideCallback;

class MediaCollectionGuideHttpCallback implements HttpCallback<MediaCollectionGuideBean> {

    final MediaCollectionHelper mediaHelper;

    final IGetMediaCollectionGuideCallback callback;

    MediaCollectionGuideHttpCallback(MediaCollectionHelper mediaHelper,
                                     IGetMediaCollectionGuideCallback callback) {
        this.mediaHelper = mediaHelper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(MediaCollectionGuideBean data) {
        Logger.d("checkMediaCollection success data = " + data);
        // A null body reaches the caller as a success here, so the caller has to handle it.
        callback.onGetMediaCollectionGuideSucceed(data);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("checkMediaCollection failed ErrorCode: " + errorCode
                +" ;ErrorMag: " + errorMsg);
        callback.onGetMediaCollectionGuideFailed(errorCode, errorMsg);
    }
}
