/*
 * Delivers one skill's details to the caller's callback. On success the item is logged as JSON
 * through toJson and then handed over unchanged; on failure the code and message are passed on.
 * The callback is used without a null check, so it has to be supplied.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.skill.discovery.SkillItemBean;
import com.qualerix.mobile.skill.lib.callback.IGetSkillDetailCallback;

class SkillDetailCallback implements HttpCallback<SkillItemBean> {
    final RKSkillManager skillManager;
    final IGetSkillDetailCallback callback;

    SkillDetailCallback(RKSkillManager skillManager, IGetSkillDetailCallback callback) {
        this.skillManager = skillManager;
        this.callback = callback;
    }

    @Override
    public void onSucceed(SkillItemBean param) {
        Logger.d("getSkillDetailInfo success: " + param.toJson(1.0));
        callback.onGetSkillDetailSucceed(param);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        callback.onGetSkillDetailFailed(errorCode, errorMsg);
    }
}
