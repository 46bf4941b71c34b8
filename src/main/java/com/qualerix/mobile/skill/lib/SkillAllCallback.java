/*
 * Passes the result of the request for all skills to the caller's callback. The list goes to the
 * success method and the error code and message go to the failure method, each after a debug log
 * line. The callback is used without a null check, so it has to be non-null.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.skill.discovery.SkillItemBean;
import com.qualerix.mobile.skill.lib.callback.IGetSkillAllCallback;

import java.util.List;

class SkillAllCallback implements HttpCallback<List<SkillItemBean>> {
    final RKSkillManager skillManager;
    final IGetSkillAllCallback callback;

    SkillAllCallback(RKSkillManager skillManager, IGetSkillAllCallback callback) {
        this.skillManager = skillManager;
        this.callback = callback;
    }

    @Override
    public void onSucceed(List<SkillItemBean> param) {
        Logger.d("getAllSkillData success");
        callback.onGetSkillAllSucceed(param);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        callback.onGetSkillAllFailed(errorCode, errorMsg);
    }
}
