/*
 * Carries only a userId, read from share_data key mbaseUserId when built.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class TerminalBody extends BaseBody {

    public String userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId","");
}
