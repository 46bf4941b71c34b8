/*
 * Turns the gateway's supported-device-type reply into one success or one failure for the caller.
 * A transport failure is forwarded as is. A received reply counts as success only when its status
 * is present, its code equals "OK" and its device type list is non-empty; anything else is
 * reported as a failure.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.skill.SupportDeviceTypeResponse;
import com.qualerix.mobile.lib.xbase.device.callback.IGetSupportDeviceTypeCallback;
import com.qualerix.mobile.lib.xbase.httpgw.StatusBean;

import java.util.List;

final class SupportDeviceTypeHttpCallback implements HttpCallback<SupportDeviceTypeResponse> {
    final String appId;
    final IGetSupportDeviceTypeCallback callback;
    SupportDeviceTypeHttpCallback(String appId, IGetSupportDeviceTypeCallback callback) {
        this.appId = appId;
        this.callback = callback;
    }
    @Override
    public void onSucceed(final SupportDeviceTypeResponse response) {
        Logger.d("appId=" + appId + " support=" + response);
        StatusBean status = response.getStatus();
        // A reply without a status cannot be judged, so it fails with code "-1".
        if (null == status) {
            callback.onGetSupportDeviceTypeFailed("-1", "status null");
            return;
        }
        // The comparison is case-sensitive, so a code of "ok" is treated as a failure. A non-OK
        // status passes the server's own code and message through to the caller.
        if (!"OK".equals(status.getCode())) {
            callback.onGetSupportDeviceTypeFailed(status.getCode(), status.getMsg());
            return;
        }
        List<String> deviceTypes = response.getDeviceTypeId();
        // An OK reply with a null or empty list still fails with code "-1"; only a non-empty list
        // reaches onGetSupportDeviceTypeSucceed.
        if (CollectionUtils.isEmpty(deviceTypes)) {
            callback.onGetSupportDeviceTypeFailed("-1", "get support deviceTypeList empty");
            return;
        }
        callback.onGetSupportDeviceTypeSucceed(deviceTypes);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("getSupportDeviceType errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
        callback.onGetSupportDeviceTypeFailed(errorCode, errorMsg);
    }
}
