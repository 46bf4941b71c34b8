/*
 * Skill detail result: one SkillItemBean on success, else an error code and message.
 */
package com.qualerix.mobile.skill.lib.callback;

import com.qualerix.mobile.lib.entity.bean.skill.discovery.SkillItemBean;

public interface IGetSkillDetailCallback {

    void onGetSkillDetailSucceed(SkillItemBean bean);

    void onGetSkillDetailFailed(String errorCode, String errorMsg);
}
