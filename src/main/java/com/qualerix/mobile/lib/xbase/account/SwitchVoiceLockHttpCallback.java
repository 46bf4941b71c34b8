/*
 * Handles the response of a voice-lock switch request. Success needs both an HTTP success and a
 * present, successful status in the response body. Otherwise the caller gets onSwitchFailed, with
 * "-1" when the status is missing.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.entity.bean.account.GetVoiceAccountInfoListResponse;
import com.qualerix.mobile.lib.xbase.account.callback.ISwitchVoiceLockCallback;
import com.qualerix.mobile.lib.xbase.httpgw.StatusBean;

class SwitchVoiceLockHttpCallback implements HttpCallback<GetVoiceAccountInfoListResponse> {

    final VoiceAccountHelper helper;
    final ISwitchVoiceLockCallback callback;
    /**
     * The lock state that was requested, passed on to the helper once the switch is confirmed.
     */
    final boolean enabled;

    SwitchVoiceLockHttpCallback(VoiceAccountHelper helper,
                                ISwitchVoiceLockCallback callback,
                                boolean enabled) {
        this.helper = helper;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public void onSucceed(GetVoiceAccountInfoListResponse bean) {
        StatusBean status = bean.getStatus();
        if (status == null) {
            callback.onSwitchFailed("-1", "status null");
            return;
        }

        if (!status.isSuccess()) {
            callback.onSwitchFailed(status.getCode(), status.getMsg());
            return;
        }

        // The caller is told first and the helper is notified of the new lock state after; neither
        // happens when the status is missing or unsuccessful.
        callback.onSwitchSucceed();

        helper.notifyDeviceLockAction(enabled);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onSwitchFailed(errorCode, errorMsg);
    }
}
