/*
 * Builds the rows for the device popup menu, each a PopupWindowListBean of an icon and text
 * resource read through BaseApplication.application.
 */
package com.lorlara.module_device.bean

import com.lorlara.module_device.R
import com.my.mymvvm.base.BaseApplication

fun listGridChangeData(gridView: Boolean): MutableList<PopupWindowListBean> {
    val popupWindowListBean = PopupWindowListBean(R.mipmap.module_device_room_manager_icon, BaseApplication.application.getString(R.string.device_room_manager_text))
    // The toggle row offers the layout that is not in use: gridView false gives the grid entry,
    // and true gives the list entry.
    val layoutToggleBean: PopupWindowListBean = if (!gridView) {
        PopupWindowListBean(
            R.mipmap.module_device_change_grid,
            BaseApplication.application.getString(R.string.device_grid_show_text)
        )
    } else {
        PopupWindowListBean(
            R.mipmap.module_device_change_list,
            BaseApplication.application.getString(R.string.device_list_show_text)
        )
    }
    return mutableListOf(layoutToggleBean,popupWindowListBean)
}
