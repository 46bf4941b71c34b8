/*
 * Handles the voice-account list response. A missing or unsuccessful status in the body becomes
 * onGetFailed. Otherwise the user id and the enabled accounts are cached on the VoiceAccountHelper
 * before the response is passed on.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.account.GetVoiceAccountInfoListResponse;
import com.qualerix.mobile.lib.entity.bean.account.VoiceAccountInfo;
import com.qualerix.mobile.lib.xbase.account.callback.IGetVoiceAccountInfoListCallback;
import com.qualerix.mobile.lib.xbase.httpgw.StatusBean;

import java.util.ArrayList;
import java.util.List;

class VoiceAccountInfoListHttpCallback
        implements HttpCallback<GetVoiceAccountInfoListResponse> {

    final VoiceAccountHelper helper;
    final IGetVoiceAccountInfoListCallback callback;

    VoiceAccountInfoListHttpCallback(VoiceAccountHelper helper,
                                    IGetVoiceAccountInfoListCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(GetVoiceAccountInfoListResponse bean) {
        StatusBean status = bean.getStatus();
        if (status == null) {
            callback.onGetFailed("-1", "status null");
            return;
        }

        if (!status.isSuccess()) {
            callback.onGetFailed(status.getCode(), status.getMsg());
            return;
        }

        Logger.d("getVoiceAccountInfoList success, data = " + bean);

        // The helper's list is replaced by a new one on each success, so entries from an earlier
        // fetch do not remain.
        helper.mUserId = bean.getUserId();
        List<VoiceAccountInfo> accountInfoList = bean.getVoiceAccountInfo();
        helper.voiceAccountInfoList = new ArrayList<>();
        // Only entries with status "1" are kept. Example: statuses "1", "0", "1" leave two
        // entries.
        if (CollectionUtils.isNotEmpty(accountInfoList)) {
            for (VoiceAccountInfo info : accountInfoList) {
                if ("1".equals(info.getStatus())) {// 1：开通
                    helper.voiceAccountInfoList.add(info);
                }
            }

            // The bean is given the helper's own list object, so the caller and the helper share
            // one filtered list. When the response list is null or empty, the bean keeps its
            // original list while the helper's is empty.
            bean.setVoiceAccountInfo(helper.voiceAccountInfoList);
        }

        callback.onGetSucceed(bean);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onGetFailed(errorCode, errorMsg);
    }
}
