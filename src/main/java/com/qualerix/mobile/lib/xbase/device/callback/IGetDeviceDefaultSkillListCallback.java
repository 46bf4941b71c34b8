/*
 * Receives the device default skill list outcome: a list of InternalAppBean entries on success, or
 * an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import java.util.List;

public interface IGetDeviceDefaultSkillListCallback {

    void onGetDefaultSkillListFailed(String errorCode, String errorMsg);

    void onGetDefaultSkillListSuccess(List<InternalAppBean> beanList);
}
