/*
 * Handles the result of a device-status lookup for a group of devices, using two id lists passed
 * in by DeviceChannelHelper. On failure it asks the helper to ping the failed-id list and uploads
 * an error log. On success it removes each online device from the pending list, marks that device
 * online in RKDeviceCenter, and uploads each valid client as JSON. Finally it pings every id still
 * pending.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceStatusCallback;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;

import java.util.List;

class DeviceStatusCallback implements IGetDeviceStatusCallback {
    private final DeviceChannelHelper channelHelper;
    /**
     * This list is modified in place as online ids are removed, so it must be mutable and is
     * shared with whoever passed it.
     */
    private final List pendingDeviceIds;
    private final List failedDeviceIds;

    DeviceStatusCallback(DeviceChannelHelper channelHelper, List pendingDeviceIds, List failedDeviceIds) {
        this.channelHelper = channelHelper;
        this.pendingDeviceIds = pendingDeviceIds;
        this.failedDeviceIds = failedDeviceIds;
    }


    @Override
    public void onGetDeviceStatusFailed(String errorCode, String errorMsg) {
        Logger.d("getAccountClient info failed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        // On failure only failedDeviceIds is pinged, and pendingDeviceIds is left untouched.
        channelHelper.getStatusFailedDeviceStartToPing(failedDeviceIds);

        String errorLog = "{" + "errorCode:" + errorCode + " ;errorMsg:" + errorMsg + "}";
        //日志埋点：设备状态（MQTT）请求失败
        LogCenter.Companion.getInstance().upload(LogTopic.DEVICE, "status/mqtt", errorLog);
    }

    @Override
    public void onGetDeviceStatusSucceed(List<ClientInfo> clients) {
        for (ClientInfo clientInfo : clients) {
            // Null entries and entries without a device id are skipped, so they are neither
            // removed from pending nor logged.
            if (clientInfo == null || TextUtils.isEmpty(clientInfo.getDeviceId())) {
                continue;
            }
            if (clientInfo.isOnline()) {
                pendingDeviceIds.remove(clientInfo.getDeviceId());
                RKDeviceCenter.getInstance().updateOnlineStatusForDevice(clientInfo.getDeviceId(),
                        "online");
            }
            // Every valid client is logged, whether online or not.
            String json = JSONHelper.toJson(clientInfo);
            LogCenter.Companion.getInstance().upload(LogTopic.DEVICE, " status", json);
        }
        // For example, pending [a, b, c] with a online and b offline leaves [b, c], and both b and
        // c are pinged.
        if (CollectionUtils.isNotEmpty(pendingDeviceIds)) {
            for (Object id : pendingDeviceIds) {
                // Each element is cast to String, so the list must hold only strings.
                channelHelper.pingDevice((String) id);
            }
        }
    }


}
