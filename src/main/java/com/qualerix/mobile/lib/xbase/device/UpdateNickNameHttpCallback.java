/*
 * Completes a nick name change for one device. On success it writes the new nick name into the
 * device cache, posts an EventUpdateDeviceNick on the default EventBus, and then notifies the
 * caller, in that order. On failure it only forwards the code and message.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.event.device.EventUpdateDeviceNick;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback;

import org.greenrobot.eventbus.EventBus;

class UpdateNickNameHttpCallback implements HttpCallback<String> {

    private final DeviceInfoHelper infoHelper;
    private final String deviceId;
    private final String nickName;
    private final IUpdateNickNameCallback callback;

    UpdateNickNameHttpCallback(DeviceInfoHelper infoHelper,
                               String deviceId,
                               String nickName,
                               IUpdateNickNameCallback callback) {

        this.infoHelper = infoHelper;
        this.deviceId = deviceId;
        this.nickName = nickName;
        this.callback = callback;
    }

    @Override
    public void onSucceed(String body) {
        Logger.i("updateNick  success ");
        //更新缓存数据
        DeviceInfoHelper.updateNickNameForCacheDevice(deviceId, nickName);
        // The event is posted after the cache write, so subscribers that read the cache see the
        // new nick name.
        EventBus.getDefault().post(new EventUpdateDeviceNick(deviceId, nickName));
        callback.onUpdateNickNameSucceed(nickName);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.i("updateNick failed errorMsg=" + errorMsg);
        // A failure touches neither the cache nor the event bus.
        callback.onUpdateNickNameFailed(errorCode, errorMsg);
    }
}
