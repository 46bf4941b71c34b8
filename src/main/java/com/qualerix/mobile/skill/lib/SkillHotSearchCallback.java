/*
 * Hands the hot search terms, a plain list of strings, to the caller's callback on success, or
 * forwards the error code and message on failure. Each path writes a debug log line first. The
 * callback is used without a null check, so it has to be non-null.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.skill.lib.callback.IGetSkillHotSearchCallback;

import java.util.List;

class SkillHotSearchCallback implements HttpCallback<List<String>> {
    final RKSkillManager skillManager;
    final IGetSkillHotSearchCallback callback;

    SkillHotSearchCallback(RKSkillManager skillManager, IGetSkillHotSearchCallback callback) {
        this.skillManager = skillManager;
        this.callback = callback;
    }

    @Override
    public void onSucceed(List<String> param) {
        Logger.d("getSkillHotSearch success: ");
        callback.onGetSkillHotSearchSucceed(param);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        callback.onGetSkillHotSearchFailed(errorCode, errorMsg);
    }
}
