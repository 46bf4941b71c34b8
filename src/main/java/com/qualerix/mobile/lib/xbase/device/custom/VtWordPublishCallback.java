/*
 * Adapts a channel publish result to a wake-word callback. Success returns the word text captured
 * at construction. Failure reports code -1 with a fixed user-facing message, because the publish
 * callback's onFailed carries no error details.
 */
package com.qualerix.mobile.lib.xbase.device.custom;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IVtWordCallback;

class VtWordPublishCallback implements IChannelPublishCallback {

    final IVtWordCallback callback;

    final String          vtWord;

    final VtWordHelper    vtWordApi;

    VtWordPublishCallback(VtWordHelper vtWordApi, IVtWordCallback callback, String txt) {
        this.vtWordApi = vtWordApi;
        this.callback = callback;
        this.vtWord = txt;
    }

    @Override
    public void onFailed() {
        Logger.w("Send the vt words is failed.");
        callback.onFailed("-1", "保存失败，请稍候重试");
    }

    @Override
    public void onSucceed() {
        Logger.d("Send the vt words is succeed.");
        callback.onSucceed(vtWord);
    }
}
