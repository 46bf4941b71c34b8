/*
 * Saves a fetched device-type list through DeviceTypeInfoAtom, and on an empty result or a failure
 * sets the atom's shared last-request time to zero.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.DeviceTypeInfoBean;

import java.util.List;

/**
 * @ClassName: DeviceTypeInfoCallback
 */

class DeviceTypeInfoCallback implements HttpCallback<List<DeviceTypeInfoBean>> {

    final DeviceTypeInfoAtom atom;

    DeviceTypeInfoCallback(DeviceTypeInfoAtom atom) {
        this.atom = atom;
    }

    @Override
    public void onSucceed(List<DeviceTypeInfoBean> deviceTypeInfoBeanList) {
        if (CollectionUtils.isEmpty(deviceTypeInfoBeanList)) {
            // A null or empty list is handled like a failure: nothing is saved and the shared
            // timestamp is reset to zero, the same reset onFailed performs.
            DeviceTypeInfoAtom.lastRequestTime.set(0);
        } else {
            Logger.d("DeviceTypeInfoAtom getDeviceTypeInfoList success " + deviceTypeInfoBeanList);
            atom.saveDeviceTypeInfoList(deviceTypeInfoBeanList);
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("DeviceTypeInfoAtom getDeviceTypeInfoList failed ErrorCode: " + errorCode + " ;ErrorMag: " + errorMsg);
        DeviceTypeInfoAtom.lastRequestTime.set(0);
    }
}
