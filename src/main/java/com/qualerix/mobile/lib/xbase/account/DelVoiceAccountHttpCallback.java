/*
 * Turns the gateway reply to a voice-account deletion into exactly one call on the caller's
 * listener. A missing or unsuccessful status becomes onDelFailed, and only a successful status
 * drops the account from the helper's cached list before onDelSucceed.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IDelVoiceAccountInfoCallback;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWResponse;
import com.qualerix.mobile.lib.xbase.httpgw.StatusBean;

class DelVoiceAccountHttpCallback implements HttpCallback<HttpGWResponse> {

    final VoiceAccountHelper helper;
    final IDelVoiceAccountInfoCallback callback;
    final String voiceAccountId;

    DelVoiceAccountHttpCallback(VoiceAccountHelper helper, IDelVoiceAccountInfoCallback callback, String voiceAccountId) {
        this.helper = helper;
        this.callback = callback;
        this.voiceAccountId = voiceAccountId;
    }

    @Override
    public void onSucceed(HttpGWResponse httpGWResponse) {
        StatusBean statusBean = httpGWResponse.getStatus();
        // A reply without a status is reported with code "-1", because there is no server code to
        // pass on.
        if (statusBean == null) {
            callback.onDelFailed("-1", "status null");
            return;
        }
        if (!statusBean.isSuccess()) {
            callback.onDelFailed(statusBean.getCode(), statusBean.getMsg());
            return;
        }

        // The cache is pruned before the listener fires, so code run inside onDelSucceed already
        // sees the list without this account.
        helper.delCacheVoiceAccount(voiceAccountId);
        callback.onDelSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onDelFailed(errorCode, errorMsg);
    }
}
