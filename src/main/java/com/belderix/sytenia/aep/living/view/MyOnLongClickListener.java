/*
 * Callback that receives the device bean of a long-pressed item.
 */
package com.belderix.sytenia.aep.living.view;

import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;

public interface MyOnLongClickListener {

    void onLongClick(UserDevicesBean onLineDeviceBean);
}
