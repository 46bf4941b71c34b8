/*
 * Skill list result: a SkillListResponse on success, or otherwise an error code and message.
 */
package com.qualerix.mobile.skill.lib.callback;

import com.qualerix.mobile.lib.entity.bean.skill.discovery.SkillListResponse;

public interface IGetSkillListCallback {

    void onGetSkillListSucceed(SkillListResponse response);

    void onGetSkillListFailed(String errorCode, String errorMsg);
}
