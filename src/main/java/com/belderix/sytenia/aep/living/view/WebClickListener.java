/*
 * Declares a single callback that hands the clicked user device bean to whoever listens.
 */
package com.belderix.sytenia.aep.living.view;

import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;

public interface WebClickListener {
    public void Click(UserDevicesBean devicesBean);
}
