/*
 * Delivers the skill home page reply to the caller's callback. On success the response is logged
 * as JSON through toJson and passed on unchanged; on failure the error code and message are
 * forwarded. The callback is called without a null check, so callers must provide one.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.skill.discovery.SkillHomeResponse;
import com.qualerix.mobile.skill.lib.callback.IGetSkillHomeDataCallback;

class SkillHomeDataCallback implements HttpCallback<SkillHomeResponse> {
    final RKSkillManager skillManager;
    final IGetSkillHomeDataCallback callback;

    SkillHomeDataCallback(RKSkillManager skillManager, IGetSkillHomeDataCallback callback) {
        this.skillManager = skillManager;
        this.callback = callback;
    }

    @Override
    public void onSucceed(SkillHomeResponse param) {
        Logger.d("getSkillHomeData success: " + param.toJson(2.0));
        callback.onGetSkillHomeDataSucceed(param);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        callback.onGetSkillHomeDataFailed(errorCode, errorMsg);
    }
}
