/*
 * Sends alarm commands to a device over the message channel. Add, update, delete and theme
 * selection each wrap an NLP bean in a ForwardMessage; the bean carries domain
 * com.qualerix.alarm1, an intent name and typed slots. requestList sends a ServiceRequestBean
 * instead. Every command goes from the logged-in user id to the given device id on the "forward"
 * topic, and the caller's publish callback is passed to ChannelCenter unchanged. Failed input
 * checks never throw: they log and call onFailed when a callback was passed, so a null callback
 * makes failures silent. getTopicList is the one HTTP call, and the only state is the lazily
 * created single instance.
 */
package com.qualerix.mobile.skill.lib;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ForwardMessage;
import com.qualerix.mobile.lib.entity.bean.channel.NlpMsgBean;
import com.qualerix.mobile.lib.entity.bean.channel.ServiceRequestBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmAddSlots;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmDateTime;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmDeleteSlots;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmSelectThemeSlots;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmSpecificTime;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmTopicResult;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmUpdateSlots;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.skill.lib.callback.IGetAlarmTopicCallback;

import java.util.Calendar;
import java.util.Date;

/**
 * Alarm native helper.
 */
public class AlarmNativeHelper {

    /**
     * Service descriptor and transaction code are used only by requestList to name the list query;
     * every other command sends an NLP intent instead.
     */
    private static final String ALARM_GETLIST_DESCRIPTOR = "com.qualerix.alarm1.service.IGetAlarmsService";
    private static final String ALARM_TRANSACTION = "1";
    /**
     * volatile is what makes the double-checked locking in getInstance work; without it, another
     * thread could see a non-null reference to an instance whose construction is not yet visible.
     */
    private static volatile AlarmNativeHelper mInstance;

    private AlarmNativeHelper() {
    }

    /**
     * Package-private, so code outside this package reaches the instance through
     * RKSkillManager.alarmNative(). The second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    static AlarmNativeHelper getInstance() {
        if (mInstance == null) {
            synchronized (AlarmNativeHelper.class) {
                if (mInstance == null) {
                    mInstance = new AlarmNativeHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Sends a setup-alarm intent to device qualerixId on the channel's "forward" topic, using the
     * bean's own year, month, day, hour and minute as given. An empty qualerixId or a null bean
     * publishes nothing, and onFailed is called if a callback is present.
     */
    public void add(String qualerixId, AlarmContentBean alarmContentBean, String repeatType, IChannelPublishCallback channelPublishCallback) {
        if (!TextUtils.isEmpty(qualerixId) && alarmContentBean != null) {
            // The sender is whatever user id the account center reports at call time.
            String from = RKAccountCenter.getInstance().getUserId();

            NlpMsgBean.MessageBean.NlpBean<AlarmAddSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean();
            // Domain, intent and version tell the device which alarm action to run. add, update,
            // delete and selectTheme share the domain and version and differ only in intent and
            // slots type.
            nlpBean.setDomain("com.qualerix.alarm1");
            nlpBean.setIntent("_setup_alarm");
            nlpBean.setVersion("1.0");

            AlarmAddSlots slots = new AlarmAddSlots();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            AlarmDateTime dateTime = new AlarmDateTime();
            // Fields are copied from the bean without adjustment, so its month goes out exactly as
            // stored. The deprecated overload, by contrast, adds 1 to Calendar's zero-based month.
            dateTime.setAbsYear(alarmContentBean.getYear());
            dateTime.setAbsMonth(alarmContentBean.getMonth());
            dateTime.setAbsDay(alarmContentBean.getDay());
            dateTime.setAbsHour(alarmContentBean.getHour());
            dateTime.setAbsMinute(alarmContentBean.getMinute());
            // The repeat type comes from the parameter, not from the bean's own getRepeatType().
            dateTime.setRepeatType(repeatType);

            // Day zone is derived from the hour alone: 0 to 11 gives MORNING, and every other
            // value, e.g. 12 or 23, gives AFTERNOON. The hour itself stays in 24-hour form.
            if (alarmContentBean.getHour() >=0 && alarmContentBean.getHour() < 12) {
                dateTime.setDayZone("MORNING");
            } else {
                dateTime.setDayZone("AFTERNOON");
            }
            dateTime.setExt(alarmContentBean.getExt());

            // dateTime is stored in the slots as a JSON string. When nlpBean is serialized below,
            // it therefore ends up as an escaped string inside the content, not as a nested
            // object.
            slots.setDateTime(JSONHelper.toJson(dateTime));
            // The isPhone flag is set only on adds; update and delete slots carry no such flag.
            slots.setIsPhone(true);
            nlpBean.setSlots(slots);

            ForwardMessage forwardMessage = ForwardMessage
                    .builder()
                    .from(from)
                    .to(qualerixId)
                    .domain("com.qualerix.alarm1")
                    .content(JSONHelper.toJson(nlpBean)).build();

            // The device id is both the publish target and the message's to field. Delivery
            // results come back only through the passed callback, which may be null.
            ChannelCenter.getInstance().publish(qualerixId, "forward", forwardMessage, channelPublishCallback);
        } else {
            Logger.e("addAlarm qualerixId is null !");
            if (channelPublishCallback != null) {
                channelPublishCallback.onFailed();
            }
        }
    }

    /**
     * Add alarm.
     *
     * @param qualerixId               the qualerix id
     * @param hour                  the hour
     * @param minute                the minute
     * @param channelPublishCallback the channel publish callback
     */
    @Deprecated
    public void add(String qualerixId, int hour, int minute, String repeatType, IChannelPublishCallback channelPublishCallback) {
        // Only hour and minute come from the caller; the date is taken from the phone clock. An
        // empty qualerixId publishes nothing, and onFailed is called if a callback is present.
        if (!TextUtils.isEmpty(qualerixId)) {
            String from = RKAccountCenter.getInstance().getUserId();

            NlpMsgBean.MessageBean.NlpBean<AlarmAddSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean();
            nlpBean.setDomain("com.qualerix.alarm1");
            nlpBean.setIntent("_setup_alarm");
            nlpBean.setVersion("1.0");

            AlarmAddSlots slots = new AlarmAddSlots();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based (January is 0), which is why setAbsMonth below adds 1.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            // Times are compared as minutes since midnight, e.g. 14:30 is 870 and 9:00 is 540.
            int currentTime = currentHour * 60 + currentMinute;
            int toSetTime = hour * 60 + minute;
            // A one-off alarm (repeatType exactly the empty string; null does not match) set at or
            // before the current minute is moved to tomorrow. At 14:30, asking for 9:00 gives 540
            // <= 870, so the date becomes the next day; asking for 14:30 itself also rolls over.
            // Repeating alarms keep today's date.
            if ("".equals(repeatType) && toSetTime <= currentTime) {
                Logger.w("time is illegal day auto ++");
                // Calendar.add carries into month and year, so on 31 December the alarm lands on 1
                // January of the next year. That is why all three date fields are read again
                // afterwards.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }

            AlarmDateTime dateTime = new AlarmDateTime();
            dateTime.setAbsYear(year);
            dateTime.setAbsMonth(month + 1);
            dateTime.setAbsDay(day);
            dateTime.setAbsHour(hour);
            dateTime.setAbsMinute(minute);
            dateTime.setRepeatType(repeatType);

            // This is the same morning/afternoon split as the bean overload. No ext is set here
            // because there is no bean to read it from.
            if (hour >=0 && hour < 12) {
                dateTime.setDayZone("MORNING");
            } else {
                dateTime.setDayZone("AFTERNOON");
            }
            slots.setDateTime(JSONHelper.toJson(dateTime));
            slots.setIsPhone(true);
            nlpBean.setSlots(slots);

            ForwardMessage forwardMessage = ForwardMessage
                    .builder()
                    .from(from)
                    .to(qualerixId)
                    .domain("com.qualerix.alarm1")
                    .content(JSONHelper.toJson(nlpBean)).build();

            ChannelCenter.getInstance().publish(qualerixId, "forward", forwardMessage, channelPublishCallback);
        } else {
            Logger.e("addAlarm qualerixId is null !");
            if (channelPublishCallback != null) {
                channelPublishCallback.onFailed();
            }
        }
    }

    /**
     * Update alarm.
     *  @param qualerixId               the qualerix id
     * @param old the old content bean
     * @param aNew  the new content bean
     * @param channelPublishCallback the channel publish callback
     */
    public void update(String qualerixId, AlarmContentBean old, AlarmContentBean aNew, IChannelPublishCallback channelPublishCallback) {
        // The old alarm goes in dateTime with numeric fields, and the new values go in
        // specificTime with every field as a string. A null old bean or an empty qualerixId publishes
        // nothing, and onFailed is called if a callback is present.
        if (old != null) {
            if (!TextUtils.isEmpty(qualerixId)) {
                String from = RKAccountCenter.getInstance().getUserId();

                // Unlike add, these slots carry no day zone and no isPhone flag.
                NlpMsgBean.MessageBean.NlpBean<AlarmUpdateSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean();
                nlpBean.setDomain("com.qualerix.alarm1");
                nlpBean.setIntent("_update_alarm");
                nlpBean.setVersion("1.0");

                AlarmUpdateSlots alarmUpdateSlots = new AlarmUpdateSlots();

                AlarmDateTime dateTime = new AlarmDateTime();
                // The old bean describes the alarm as the device currently holds it.
                // RKAlarmCompatHelper clones the old bean before changing the time, which keeps
                // these numbers unchanged.
                dateTime.setAbsYear(old.getYear());
                dateTime.setAbsMonth(old.getMonth());
                dateTime.setAbsDay(old.getDay());
                dateTime.setAbsHour(old.getHour());
                dateTime.setAbsMinute(old.getMinute());
                // The old repeat is read from getRepeatType(), as delete reads it.
                dateTime.setRepeatType(old.getRepeatType());
                dateTime.setExt(old.getExt());
                alarmUpdateSlots.setDateTime(JSONHelper.toJson(dateTime));

                AlarmSpecificTime specificTime = new AlarmSpecificTime();
                // aNew is not checked for null, so a null new bean throws here. String.valueOf
                // gives plain decimal text without padding, e.g. hour 7 becomes "7".
                specificTime.setAbsYear(String.valueOf(aNew.getYear()));
                specificTime.setAbsMonth(String.valueOf(aNew.getMonth()));
                specificTime.setAbsDay(String.valueOf(aNew.getDay()));
                specificTime.setAbsHour(String.valueOf(aNew.getHour()));
                specificTime.setAbsMinute(String.valueOf(aNew.getMinute()));
                // The new repeat type is taken as the bean holds it. RKAlarmCompatHelper fills it
                // from AlarmUtil.getRepeatType before calling.
                specificTime.setRepeatType(aNew.getRepeatType());
                specificTime.setExt(aNew.getExt());
                alarmUpdateSlots.setSpecificTime(JSONHelper.toJson(specificTime));

                nlpBean.setSlots(alarmUpdateSlots);

                ForwardMessage forwardMessage = ForwardMessage
                        .builder()
                        .from(from)
                        .to(qualerixId)
                        .domain("com.qualerix.alarm1")
                        .content(JSONHelper.toJson(nlpBean)).build();

                ChannelCenter.getInstance().publish(qualerixId, "forward", forwardMessage, channelPublishCallback);
            } else {
                Logger.e("qualerixId is null !");
                if (channelPublishCallback != null) {
                    channelPublishCallback.onFailed();
                }
            }
        } else {
            Logger.e("alarmContentBean is null ");
            if (channelPublishCallback != null) {
                channelPublishCallback.onFailed();
            }
        }
    }

    /**
     * Cancels the alarm that matches the bean's date, time and repeat. The bean is checked for
     * null before qualerixId, and either failure calls onFailed if a callback is present.
     */
    public void delete(String qualerixId, AlarmContentBean alarmContentBean, IChannelPublishCallback channelPublishCallback) {
        if (alarmContentBean != null) {
            if (!TextUtils.isEmpty(qualerixId)) {
                String from = RKAccountCenter.getInstance().getUserId();

                NlpMsgBean.MessageBean.NlpBean<AlarmDeleteSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean();
                nlpBean.setDomain("com.qualerix.alarm1");
                nlpBean.setIntent("_cancel_alarm");
                nlpBean.setVersion("1.0");

                AlarmDeleteSlots slots = new AlarmDeleteSlots();

                // Only date, time and repeat type describe the alarm to cancel; ext and day zone
                // are not sent.
                AlarmDateTime dateTime = new AlarmDateTime();
                dateTime.setAbsYear(alarmContentBean.getYear());
                dateTime.setAbsMonth(alarmContentBean.getMonth());
                dateTime.setAbsDay(alarmContentBean.getDay());
                dateTime.setAbsHour(alarmContentBean.getHour());
                dateTime.setAbsMinute(alarmContentBean.getMinute());
                dateTime.setRepeatType(alarmContentBean.getRepeatType());
                slots.setDateTime(JSONHelper.toJson(dateTime));
                nlpBean.setSlots(slots);
                String nlpBeanStr = JSONHelper.toJson(nlpBean);

                // The builder calls come in a different order than in add, but the same four
                // fields are set.
                ForwardMessage forwardMessage = ForwardMessage
                        .builder()
                        .from(from)
                        .to(qualerixId)
                        .content(nlpBeanStr)
                        .domain("com.qualerix.alarm1").build();

                ChannelCenter.getInstance().publish(qualerixId, "forward", forwardMessage, channelPublishCallback);
            } else {
                Logger.e("deleteAlarm qualerixId is null !");
                if (channelPublishCallback != null) {
                    channelPublishCallback.onFailed();
                }
            }
        } else {
            Logger.e("deleteAlarm alarmContentBean is null ");
            if (channelPublishCallback != null) {
                channelPublishCallback.onFailed();
            }
        }
    }

    /**
     * Requests the device's alarm list with a ServiceRequestBean. An empty qualerixId publishes
     * nothing, and onFailed is called if a callback is present.
     */
    public void requestList(String qualerixId, IChannelPublishCallback channelPublishCallback) {
        Logger.i("requestAlarmList is called ");
        if (!TextUtils.isEmpty(qualerixId)) {
            String from = RKAccountCenter.getInstance().getUserId();

            // The list query is a service call, not an NLP intent: descriptor and transaction name
            // the service method.
            ServiceRequestBean serviceRequestBean = ServiceRequestBean.builder()
                    .descriptor(ALARM_GETLIST_DESCRIPTOR)
                    .transaction(ALARM_TRANSACTION)
                    .domain("com.qualerix.alarm1")
                    .build();
            // Here the content is the bean object itself rather than a JSON string, and both
            // domain and getInfos use the .service domain. This method returns nothing; the
            // callback gets only what ChannelCenter reports for the publish.
            ForwardMessage forwardMessage = ForwardMessage.builder()
                    .from(from)
                    .to(qualerixId)
                    .content(serviceRequestBean)
                    .domain("com.qualerix.alarm1.service")
                    .getInfos("com.qualerix.alarm1.service")
                    .build();
            ChannelCenter.getInstance().publish(qualerixId, "forward", forwardMessage, channelPublishCallback);
        } else {
            Logger.e("requestAlarmList qualerixId is null !");
            if (channelPublishCallback != null) {
                channelPublishCallback.onFailed();
            }
        }
    }

    /**
     * Sends the chosen theme to the currently selected device rather than to a caller-given id.
     * The topic goes out as its decimal string, e.g. 3 becomes "3". A missing current device or an
     * empty id calls onFailed if a callback is present.
     */
    public void selectTheme(int topic, final IChannelPublishCallback channelPublishCallback) {
        // The user id is read before the device check, so it is fetched even when nothing gets
        // published.
        final String from = RKAccountCenter.getInstance().getUserId();
        RKDevice currentDevice = RKDeviceCenter.getInstance().getCurrentDevice();
        if (currentDevice != null) {
            final String qualerixId = currentDevice.getId();
            if (!TextUtils.isEmpty(qualerixId)) {
                NlpMsgBean.MessageBean.NlpBean<AlarmSelectThemeSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean();
                nlpBean.setDomain("com.qualerix.alarm1");
                nlpBean.setIntent("_select_theme");
                nlpBean.setVersion("1.0");

                AlarmSelectThemeSlots slots = new AlarmSelectThemeSlots();
                slots.setTopic(String.valueOf(topic));
                nlpBean.setSlots(slots);
                String nlpBeanStr = JSONHelper.toJson(nlpBean);
                ForwardMessage forwardMessage = ForwardMessage.builder()
                        .from(from)
                        .to(qualerixId)
                        .domain("com.qualerix.alarm1")
                        .content(nlpBeanStr)
                        .build();
                ChannelCenter.getInstance().publish(qualerixId, "forward", forwardMessage, channelPublishCallback);
            } else {
                Logger.e("requestAlarmList qualerixId is null !");
                if (channelPublishCallback != null) {
                    channelPublishCallback.onFailed();
                }
            }
        } else {
            Logger.e("requestAlarmList currentDevice is null !");
            if (channelPublishCallback != null) {
                channelPublishCallback.onFailed();
            }
        }
    }

    /**
     * Fetches alarm topic choices by HTTP GET from the app service URL. The response is parsed as
     * AlarmTopicResult and handed to an AlarmTopicCallback built from this helper and the caller's
     * callback. Unlike the RKSkillManager requests, callbackOnUiThread is not set here.
     */
    public void getTopicList(IGetAlarmTopicCallback alarmTopicCallback) {
        String basUrl = RKEnvManager.app().getAPPServiceUrl();
        HttpRequest.get().url(basUrl + "/v2.1/skill/alarm/topic")
                .build()
                .enqueue(AlarmTopicResult.class, new AlarmTopicCallback(this, alarmTopicCallback));
    }
}
