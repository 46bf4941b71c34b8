/*
 * Receives the result of registering with the Alibaba Cloud push service. A failure is only logged
 * with its code and message. A success hands a DeviceIdSyncTask to the shared thread pool, which
 * reads the device id from the service held here.
 */
package com.qualerix.mobile.lib.xbase.push;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;

/**
 * 阿里云推送服务注册回调
 */
final class AliCloudRegisterCallback implements CommonCallback {

    /**
     * Package-visible so DeviceIdSyncTask can reach the service through this callback.
     */
    final CloudPushService cloudPushService;

    AliCloudRegisterCallback(CloudPushService cloudPushService) {
        this.cloudPushService = cloudPushService;
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        Logger.e("AliCloudChannel register failed -- errorCode: " + errorCode + " ;errorMessage: " + errorMessage);
    }

    @Override
    public void onSuccess(String response) {
        Logger.i("AliCloudChannel register Succeed.");
        ThreadPoolHelper.getInstance().threadExecute(new DeviceIdSyncTask(this));
    }
}
