/*
 * Empty response type that adds nothing to BaseInfo.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

public class GetSuggestDetailtInfo extends BaseInfo {
}
