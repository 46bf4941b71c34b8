/*
 * Receives the HTTP result for a device's default skill list, logs it, hands it to the list
 * callback and then stores it on the device center; failures are logged and forwarded with their
 * code and message.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceDefaultSkillListCallback;

import java.util.List;

class DefaultSkillListCallbackAdapter implements HttpCallback<List<InternalAppBean>> {
    final RKDeviceCenter deviceCenter;
    final IGetDeviceDefaultSkillListCallback listCallback;

    DefaultSkillListCallbackAdapter(RKDeviceCenter deviceCenter, IGetDeviceDefaultSkillListCallback listCallback) {
        this.deviceCenter = deviceCenter;
        this.listCallback = listCallback;
    }

    @Override
    public void onSucceed(List<InternalAppBean> data) {
        Logger.d("getDeviceDefaultSkillList success, data = " + data);

        // The listener runs before setDefaultDeviceSource, so code inside it cannot count on the
        // new list being stored yet; a null list is passed on to both calls as is.
        listCallback.onGetDefaultSkillListSuccess(data);

        // 缓存对应的数据源
        deviceCenter.setDefaultDeviceSource(data);
    }

    @Override
    public void onFailed(String errCode, String errMsg) {

        Logger.d("getDeviceDefaultSkillList failed, errorCode = " + errCode + ", errorMsg = " + errMsg);
        listCallback.onGetDefaultSkillListFailed(errCode, errMsg);
    }
}
