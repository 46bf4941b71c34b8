/*
 * Subscribes on the default EventBus to library-level events and re-posts each one as its
 * SDK-facing counterpart, built field by field. Bind status and device reset are handled on the
 * main thread, while channel messages, media and volume events are handled on a background thread.
 * A device reset with status "0" is the only event here that changes state: it drops the device
 * from the cached list and posts an unbind event.
 */
package com.qualerix.mobile.sdk;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelMessageBean;
import com.qualerix.mobile.lib.entity.event.binder.EventBinderStatus;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceReset;
import com.qualerix.mobile.lib.entity.event.device.EventUnbind;
import com.qualerix.mobile.lib.entity.event.device.EventVolumeChange;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.sdk.event.SDKBinderStatusEvent;
import com.qualerix.mobile.sdk.event.SDKChannelMessage;
import com.qualerix.mobile.sdk.event.SDKMediaEvent;
import com.qualerix.mobile.sdk.event.SDKVolumeChange;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class SDKEventDispatcher {

    SDKEventDispatcher() {
        // EventBus throws if an object that is already registered registers again, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the subscription is sticky, this handler also receives the last EventBinderStatus
     * posted before registration, as soon as register runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBindStatus(EventBinderStatus statusEvent) {
        Logger.d("onReceivedBindStatusMessage: " + statusEvent);

        SDKBinderStatusEvent binderStatusEvent = SDKBinderStatusEvent.builder()
                .deviceId(statusEvent.getDeviceId())
                .sCode(statusEvent.getSCode())
                .sMsg(statusEvent.getSMsg())
                .build();

        // The event is re-posted as sticky so that subscribers registering later still get the
        // most recent bind status.
        EventBus.getDefault().postSticky(binderStatusEvent);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceivedChannelMessage(ChannelMessageBean messageBean) {
        if (messageBean == null) {
            Logger.w("The message is invalid.");
            return;
        }
        Logger.d("onReceivedChannelMessage - " + messageBean.toString());

        // All seven message fields, including expireTime, are copied one to one into the SDK
        // message; a null messageBean is logged and dropped instead.
        SDKChannelMessage sdkChannelMessage = SDKChannelMessage.builder()
                .receiveDevice(messageBean.getReviceDevice())
                .sourceDevice(messageBean.getSourceDevice())
                .messageId(messageBean.getMessageId())
                .reqId(messageBean.getReqId())
                .topic(messageBean.getTopic())
                .text(messageBean.getText())
                .expireTime(messageBean.getExpireTime())
                .build();

        EventBus.getDefault().post(sdkChannelMessage);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceivedMediaEvent(EventMediaV3 mediaEvent) {
        if (mediaEvent == null) {
            Logger.e("The event is invalid.");
            return;
        }

        Logger.d("onReceivedMediaEvent - " + mediaEvent.toString());

        // The library's getAppid and getTemplateBean values map to appId and template.
        SDKMediaEvent sdkMediaEvent = SDKMediaEvent.builder()
                .appId(mediaEvent.getAppid())
                .event(mediaEvent.getEvent())
                .version(mediaEvent.getVersion())
                .template(mediaEvent.getTemplateBean())
                .build();

        EventBus.getDefault().post(sdkMediaEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetSetting(EventDeviceReset deviceReset) {
        String status = deviceReset.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // Only status "0" acts: the sending device, given by getFrom, is removed from the cached
        // device list before EventUnbind is posted, so unbind handlers already see the updated
        // cache. Any other status is ignored.
        switch (status) {
            case "0":
                RKDeviceCenter.getInstance().removeDeviceFromCachedDeviceList(deviceReset.getFrom());
                EventBus.getDefault().post(new EventUnbind(deviceReset.getFrom()));
                return;
            default:
                return;
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVolumeChange(EventVolumeChange volumeChangeEvent) {
        Logger.d("onReceivedBindStatusMessage: " + volumeChangeEvent);
        if (volumeChangeEvent == null) {
            return;
        }

        // Builds an SDKVolumeChange from the template, event, from and to fields and posts it as a
        // normal, non-sticky event.
        SDKVolumeChange binderStatusEvent = SDKVolumeChange.builder()
                .volumeTemplate(volumeChangeEvent.getVolumeTemplate())
                .event(volumeChangeEvent.getEvent())
                .from(volumeChangeEvent.getFrom())
                .to(volumeChangeEvent.getTo())
                .build();

        EventBus.getDefault().post(binderStatusEvent);
    }
}
