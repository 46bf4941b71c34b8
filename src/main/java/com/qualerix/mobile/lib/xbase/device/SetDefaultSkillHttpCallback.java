/*
 * Checks the HTTP gateway reply to a set-default-skill request and reports to an
 * ISetDefaultSkillCallback. Success requires a present status whose code is exactly "OK". A
 * missing status, any other code, or a transport error is reported as a failure.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.ISetDefaultSkillCallback;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWResponse;
import com.qualerix.mobile.lib.xbase.httpgw.StatusBean;

final class SetDefaultSkillHttpCallback implements HttpCallback<HttpGWResponse> {
    private final ISetDefaultSkillCallback callback;

    SetDefaultSkillHttpCallback(ISetDefaultSkillCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(HttpGWResponse body) {
        Logger.d("setDefaultSkill success " + body.toString());
        StatusBean status = body.getStatus();
        // A null status becomes a failure with local code "-1".
        if (status == null) {
            callback.onSetDomainInfoFailed("-1", "status null");
            return;
        }
        // A null or differently cased code counts as failure, and the server's code and message
        // are forwarded.
        if (!"OK".equals(status.getCode())) {
            callback.onSetDomainInfoFailed(status.getCode(), status.getMsg());
            return;
        }

        callback.onSetDomainInfoSuccess();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("setDefaultSkill errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
        callback.onSetDomainInfoFailed(errorCode, errorMsg);
    }
}
