/*
 * Wraps a list of FAQ message beans under the records key.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.belderix.sytenia.aep.utils.FaqMessageBean;

import java.util.List;

public class FaqListInfo {
    public List<FaqMessageBean> records;
}
