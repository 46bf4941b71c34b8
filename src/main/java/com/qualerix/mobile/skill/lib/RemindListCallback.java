/*
 * Receives a device's reminder list from the cloud, tags it with the device id, and replaces that
 * device's entry in the helper's remindMap. It passes the cached object to the optional caller
 * callback. A new event with the same device id and reminder list is then posted on EventBus.
 * Failures only reach the caller callback.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.event.skill.EventRemindBean;
import com.qualerix.mobile.skill.lib.callback.IOperationRemindCallback;

import org.greenrobot.eventbus.EventBus;

class RemindListCallback implements HttpCallback<EventRemindBean> {
    final RemindCloudHelper helper;
    final IOperationRemindCallback callback;
    final String from;

    RemindListCallback(RemindCloudHelper helper, String from, IOperationRemindCallback callback) {
        this.helper = helper;
        this.callback = callback;
        this.from = from;
    }

    @Override
    public void onSucceed(EventRemindBean param) {
        Logger.d("getRemindList onSucceed = " + param.toString());
        // Overwrites any from value in the response so that the cached entry names the requested
        // device.
        param.setFrom(from);
        // This cached entry is the list that DeleteRemindCallback later trims by id.
        helper.remindMap.put(from, param);
        if (null != callback) {
            callback.onOperationRemindSucceed(param);
        }
        EventRemindBean bean = EventRemindBean.builder()
                .from(param.getFrom())
                .remindList(param.getRemindList())
                .build();
        EventBus.getDefault().post(bean);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("getRemindList failed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        if (null != callback) {
            callback.onOperationRemindFailed(errorCode, errorMsg);
        }
    }
}
