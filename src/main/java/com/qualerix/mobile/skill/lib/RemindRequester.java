/*
 * Builds forward messages for a speaker's reminders and publishes them on the forward topic,
 * addressed to that speaker. A list request wraps a service request with a descriptor, a
 * transaction and a domain. A deletion wraps an NLP bean whose date-time slot is rebuilt from the
 * reminder's own fields. Both methods check their input first; on bad input they call onFailed, if
 * a callback is given, and publish nothing.
 */
package com.qualerix.mobile.skill.lib;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ForwardMessage;
import com.qualerix.mobile.lib.entity.bean.channel.NlpMsgBean;
import com.qualerix.mobile.lib.entity.bean.channel.ServiceRequestBean;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmDateTime;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmDeleteSlots;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;

/**
 * Reminders kept on the speaker, reached over the MQTT channel like the native alarms: the list
 * request goes to the remind service (its answer comes back as an EventRemindBean), a deletion is
 * an NLP cancel intent.
 */
public class RemindRequester {

    /**
     * List requests use this domain with a .service suffix, while deletions use it as it stands.
     */
    private static final String REMIND_DOMAIN = "com.qualerix.alarm1.remind";
    private static final String REMIND_GETLIST_DESCRIPTOR = "com.qualerix.alarm1.remind.service.IGetRemindsService";
    /**
     * Every list request sends this same transaction value.
     */
    private static final String REMIND_TRANSACTION = "1";

    private static volatile RemindRequester instance;

    /**
     * Double-checked lazy singleton on a volatile field; the instance holds no state of its own.
     */
    static RemindRequester getInstance() {
        if (instance == null) {
            synchronized (RemindRequester.class) {
                if (instance == null) {
                    instance = new RemindRequester();
                }
            }
        }
        return instance;
    }

    /**
     * Passes straight through to requestRemindList; both names are public and behave the same.
     */
    public void getRemindList(String qualerixId, IChannelPublishCallback channelPublishCallback) {
        requestRemindList(qualerixId, channelPublishCallback);
    }

    public void requestRemindList(String qualerixId, IChannelPublishCallback channelPublishCallback) {
        // A null or empty speaker id fails at once, and the callback may be null.
        if (TextUtils.isEmpty(qualerixId)) {
            Logger.e("requestRemindList qualerixId is null !");
            if (channelPublishCallback != null) {
                channelPublishCallback.onFailed();
            }
            return;
        }
        ServiceRequestBean serviceRequestBean = ServiceRequestBean.builder()
                .descriptor(REMIND_GETLIST_DESCRIPTOR)
                .transaction(REMIND_TRANSACTION)
                .domain(REMIND_DOMAIN)
                .build();
        // from is the logged-in user's id and to is the speaker. The service request object itself
        // is the content, whereas deleteRemind sends a JSON string.
        ForwardMessage forwardMessage = ForwardMessage.builder()
                .from(RKAccountCenter.getInstance().getUserId())
                .to(qualerixId)
                .content(serviceRequestBean)
                .domain(REMIND_DOMAIN + ".service")
                .getInfos(REMIND_DOMAIN + ".service")
                .build();
        // Whether the publish succeeds or fails is reported to the caller's callback by the
        // channel.
        ChannelCenter.getInstance().publish(qualerixId, "forward", forwardMessage, channelPublishCallback);
    }

    public void deleteRemind(String qualerixId, AlarmContentBean remind, IChannelPublishCallback channelPublishCallback) {
        // A null reminder or an empty speaker id ends here with onFailed, and nothing is
        // published.
        if (remind == null || TextUtils.isEmpty(qualerixId)) {
            Logger.e("deleteRemind remind or qualerixId is null !");
            if (channelPublishCallback != null) {
                channelPublishCallback.onFailed();
            }
            return;
        }
        // The intent is _cancel_remind, version 1.0, in the remind domain; the slots say which
        // reminder to cancel.
        NlpMsgBean.MessageBean.NlpBean<AlarmDeleteSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean<>();
        nlpBean.setDomain(REMIND_DOMAIN);
        nlpBean.setIntent("_cancel_remind");
        nlpBean.setVersion("1.0");
        // The absolute time and the repeat type are copied field by field, so a reminder at 8:30
        // becomes absHour 8 and absMinute 30 on its own year, month and day.
        AlarmDateTime dateTime = new AlarmDateTime();
        dateTime.setAbsYear(remind.getYear());
        dateTime.setAbsMonth(remind.getMonth());
        dateTime.setAbsDay(remind.getDay());
        dateTime.setAbsHour(remind.getHour());
        dateTime.setAbsMinute(remind.getMinute());
        dateTime.setRepeatType(remind.getRepeatType());
        AlarmDeleteSlots slots = new AlarmDeleteSlots();
        // The date-time is serialized with JSONHelper.toJson before it is set on the slots.
        slots.setDateTime(JSONHelper.toJson(dateTime));
        nlpBean.setSlots(slots);
        // Unlike the list request, the content is the NLP bean serialized to JSON, and the domain
        // carries no .service suffix.
        ForwardMessage forwardMessage = ForwardMessage.builder()
                .from(RKAccountCenter.getInstance().getUserId())
                .to(qualerixId)
                .content(JSONHelper.toJson(nlpBean))
                .domain(REMIND_DOMAIN)
                .build();
        ChannelCenter.getInstance().publish(qualerixId, "forward", forwardMessage, channelPublishCallback);
    }
}
