/*
 * Reports the outcome of a page permission check: success carries the QueryPermissionInfo, failure
 * carries nothing.
 */
package com.belderix.sytenia.aep.living.utils;

import com.sytenia.smarthome.zl_bg_project.bean.info.QueryPermissionInfo;

public interface CheckPagePerssionCallBack {
    void checkPerssionSuccess(QueryPermissionInfo permissionInfo);

    void checkPerssionFaild();
}
