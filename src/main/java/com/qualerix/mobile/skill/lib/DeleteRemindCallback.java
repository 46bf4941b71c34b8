/*
 * Completes a cloud reminder deletion for one device. On success it drops the reminder with the
 * given id from the helper's cached list. It builds one event holding the device id and the
 * remaining reminders, and passes that same object to both the optional caller callback and
 * EventBus. Failures only reach the caller callback.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.skill.cloud.AlarmAddData;
import com.qualerix.mobile.lib.entity.event.skill.EventRemindBean;
import com.qualerix.mobile.skill.lib.callback.IOperationRemindCallback;

import org.greenrobot.eventbus.EventBus;

class DeleteRemindCallback implements HttpCallback<AlarmAddData> {
    final RemindCloudHelper helper;
    final IOperationRemindCallback callback;
    final String from;
    final String remindId;

    DeleteRemindCallback(RemindCloudHelper helper, String from, String remindId, IOperationRemindCallback callback) {
        this.helper = helper;
        this.callback = callback;
        this.from = from;
        this.remindId = remindId;
    }

    @Override
    public void onSucceed(AlarmAddData param) {
        // The helper's deleteCacheAlarm is the method that trims reminders in remindMap; the reply
        // body is not used.
        helper.deleteCacheAlarm(from, remindId);
        EventRemindBean eventRemindBean = EventRemindBean.builder().from(from)
                .remindList(helper.remindMap.get(from).getRemindList())
                .build();
        if (null != callback) {
            // Unlike the alarm delete path, the caller receives the newly built event rather than
            // the cached entry.
            callback.onOperationRemindSucceed(eventRemindBean);
        }
        EventBus.getDefault().post(eventRemindBean);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("deleteRemind onFailed errorCode= " + errorCode + " ;errorMsg=" + errorMsg);
        if (null != callback) {
            callback.onOperationRemindFailed(errorCode, errorMsg);
        }
    }
}
