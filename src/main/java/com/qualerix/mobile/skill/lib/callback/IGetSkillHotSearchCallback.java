/*
 * Hot-search result: a list of strings, or an error code and message.
 */
package com.qualerix.mobile.skill.lib.callback;

import java.util.List;

public interface IGetSkillHotSearchCallback {

    void onGetSkillHotSearchSucceed(List<String> list);

    void onGetSkillHotSearchFailed(String errorCode, String errorMsg);
}
