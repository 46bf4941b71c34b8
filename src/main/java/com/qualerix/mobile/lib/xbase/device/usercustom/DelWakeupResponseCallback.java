/*
 * Maps the HTTP reply of a wakeup deletion to the caller's success or failure. A reply can arrive
 * as HTTP success and still report failure in its body, so isSuccess decides, and in that case the
 * server's code and message are forwarded. With a null callback the reply is only logged.
 */
package com.qualerix.mobile.lib.xbase.device.usercustom;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.customv2.CustomConfigBaseResponseV2;
import com.qualerix.mobile.lib.xbase.device.callback.IOperationUserCustomCallBack;

class DelWakeupResponseCallback implements HttpCallback<CustomConfigBaseResponseV2> {

    final WakeupApi wakeupApi;
    final IOperationUserCustomCallBack callback;

    DelWakeupResponseCallback(WakeupApi wakeupApi, IOperationUserCustomCallBack callback) {
        this.wakeupApi = wakeupApi;
        this.callback = callback;
    }

    @Override
    public void onSucceed(CustomConfigBaseResponseV2 result) {
        Logger.d("delUserWakeupConfig data=" + result);
        if (callback == null) {
            return;
        }
        if (!result.isSuccess()) {
            callback.onFailed(result.getCode(), result.getMsg());
        } else {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("delUserWakeupConfig failed errorCode="
                + errorCode + " errorMsGg=" + errorMsg);
        // Transport failures use the same null check, so a missing callback turns every outcome
        // into a log line.
        if (callback == null) {
            return;
        }
        callback.onFailed(errorCode, errorMsg);
    }

}
