/*
 * Callback that receives the device bean of a tapped item.
 */
package com.belderix.sytenia.aep.living.view;

import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;

public interface MyOnItemClickListener {

    void onItemClick(UserDevicesBean onLineDeviceBean);
}
