/*
 * Maps the gateway reply to a voice-account update onto the caller's listener. A missing status
 * fails with code "-1", and an unsuccessful one passes on the server's code and message. A
 * successful one hands the submitted info to the helper's cache update before onUpdateSucceed.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.entity.bean.account.VoiceAccountInfo;
import com.qualerix.mobile.lib.xbase.account.callback.IUpdateVoiceNameCallback;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWResponse;
import com.qualerix.mobile.lib.xbase.httpgw.StatusBean;

class UpdateVoiceNameHttpCallback implements HttpCallback<HttpGWResponse> {

    final VoiceAccountHelper helper;
    final IUpdateVoiceNameCallback callback;
    /**
     * The info that was sent in the request, kept so the cache can be matched against it once the
     * server confirms.
     */
    final VoiceAccountInfo voiceInfo;

    UpdateVoiceNameHttpCallback(VoiceAccountHelper helper, IUpdateVoiceNameCallback callback, VoiceAccountInfo voiceInfo) {
        this.helper = helper;
        this.callback = callback;
        this.voiceInfo = voiceInfo;
    }

    @Override
    public void onSucceed(HttpGWResponse httpGWResponse) {
        StatusBean statusBean = httpGWResponse.getStatus();
        if (statusBean == null) {
            callback.onUpdateFailed("-1", "status null");
            return;
        }
        if (!statusBean.isSuccess()) {
            callback.onUpdateFailed(statusBean.getCode(), statusBean.getMsg());
            return;
        }

        helper.updateCacheVoiceInfo(voiceInfo);
        callback.onUpdateSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onUpdateFailed(errorCode, errorMsg);
    }
}
