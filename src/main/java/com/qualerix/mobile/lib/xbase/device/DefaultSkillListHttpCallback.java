/*
 * Interprets the HTTP reply to a default-skill request and reports the result to an
 * IGetDefaultSkillCallback. A reply counts as success only when its status is present, its code
 * equals "OK" and its domain list is non-empty. Transport errors are passed through with their
 * original code and message.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.skill.DomainInfoBean;
import com.qualerix.mobile.lib.entity.bean.device.skill.DomainInfoResponse;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDefaultSkillCallback;
import com.qualerix.mobile.lib.xbase.httpgw.StatusBean;

import java.util.ArrayList;
import java.util.List;

final class DefaultSkillListHttpCallback implements HttpCallback<DomainInfoResponse> {
    private final IGetDefaultSkillCallback callback;

    DefaultSkillListHttpCallback(IGetDefaultSkillCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSucceed(DomainInfoResponse body) {
        Logger.d("getDefaultSkill success " + body.toString());
        StatusBean status = body.getStatus();
        // A missing status is reported with the local code "-1" and is not treated as OK.
        if (status == null) {
            callback.onGetDefaultSkillFailed("-1", "status null");
            return;
        }
        // The comparison is case-sensitive, so "ok" fails, and so does a null code. The server's
        // own code and message are forwarded.
        if (!"OK".equals(status.getCode())) {
            callback.onGetDefaultSkillFailed(status.getCode(), status.getMsg());
            return;
        }

        List<DomainInfoBean> domainInfoList = body.getDomainInfo();
        if (CollectionUtils.isEmpty(domainInfoList)) {
            Logger.i("getDefaultSkill domain info list is empty");
            callback.onGetDefaultSkillFailed("-1", "domain info list is empty");
            return;
        }

        // Domains whose skill collection is empty are dropped. For example, A with two skills and
        // B with none gives [A]. If every domain is dropped, success is still reported, with an
        // empty list.
        final List<DomainInfoBean> domainBeans = new ArrayList<>();
        for (DomainInfoBean domainInfoBean : domainInfoList) {
            if (CollectionUtils.isEmpty(domainInfoBean.getSkill())) {
                continue;
            }
            domainBeans.add(domainInfoBean);
        }
        callback.onGetDefaultSkillSuccess(domainBeans);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("getDefaultSkill errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
        callback.onGetDefaultSkillFailed(errorCode, errorMsg);
    }
}
