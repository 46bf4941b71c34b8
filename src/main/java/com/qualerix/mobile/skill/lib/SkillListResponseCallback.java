/*
 * Delivers a skill list reply to the caller's list callback, behaving the same as
 * SkillListCallback. On success the response is logged as JSON and passed on unchanged, and on
 * failure the error code and message are forwarded. The callback is used without a null check, so
 * it has to be supplied.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.skill.discovery.SkillListResponse;
import com.qualerix.mobile.skill.lib.callback.IGetSkillListCallback;

class SkillListResponseCallback implements HttpCallback<SkillListResponse> {
    final RKSkillManager skillManager;
    final IGetSkillListCallback callback;

    SkillListResponseCallback(RKSkillManager skillManager, IGetSkillListCallback callback) {
        this.skillManager = skillManager;
        this.callback = callback;
    }

    @Override
    public void onSucceed(SkillListResponse param) {
        Logger.d("getAllSkillData success: " + param.toJson(2.0));
        callback.onGetSkillListSucceed(param);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        callback.onGetSkillListFailed(errorCode, errorMsg);
    }
}
