/*
 * Skill home data result: a SkillHomeResponse on success, or an error code and message.
 */
package com.qualerix.mobile.skill.lib.callback;

import com.qualerix.mobile.lib.entity.bean.skill.discovery.SkillHomeResponse;

public interface IGetSkillHomeDataCallback {

    void onGetSkillHomeDataSucceed(SkillHomeResponse response);

    void onGetSkillHomeDataFailed(String errorCode, String errorMsg);
}
