/*
 * Result of fetching all skills: a SkillItemBean list, or an error code and message.
 */
package com.qualerix.mobile.skill.lib.callback;

import com.qualerix.mobile.lib.entity.bean.skill.discovery.SkillItemBean;
import java.util.List;

public interface IGetSkillAllCallback {

    void onGetSkillAllSucceed(List<SkillItemBean> list);

    void onGetSkillAllFailed(String errorCode, String errorMsg);
}
