/*
 * Adapts the HTTP reply for device status to an IGetDeviceStatusCallback. A non-empty client list
 * goes to the success path. A null response, an empty client list, or a transport error each go to
 * the failure path.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceStatusCallback;

class DeviceStatusHttpCallback implements HttpCallback<ClientInfoResponse> {
    private final DeviceChannelHelper channelHelper;
    private final IGetDeviceStatusCallback callback;

    DeviceStatusHttpCallback(DeviceChannelHelper channelHelper, IGetDeviceStatusCallback callback) {
        this.channelHelper = channelHelper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(ClientInfoResponse clientInfoResponse) {
        Logger.d("clientInfoResponse" + clientInfoResponse);
        // A null response and an empty client list are merged into one failure with code "-1", so
        // the receiver cannot tell them apart.
        if (clientInfoResponse == null || CollectionUtils.isEmpty(clientInfoResponse.getClients())) {
            Logger.d("clientInfoResponse is null");
            callback.onGetDeviceStatusFailed("-1", "clientInfoResponse or clients " +
                    "is null, start to ping");
            return;
        }
        // The client list is passed on as returned, and null entries inside it are not filtered
        // here.
        callback.onGetDeviceStatusSucceed(clientInfoResponse.getClients());

    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("requestDeviceStatusFromServer failed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        // The transport error's code and message are forwarded unchanged.
        callback.onGetDeviceStatusFailed(errorCode, errorMsg);
    }
}
