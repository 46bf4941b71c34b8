/*
 * Routes channel messages to typed events on the default EventBus. handleMessage drops messages
 * with no topic or text, matches the lower-cased topic, and calls a private dispatch method. Each
 * dispatch method usually parses the JSON text into a bean, adds the sender device id as "from"
 * and the receiver account id as "to", and posts the result. Some topics then also post an
 * EventAdjustDevice for the sender. For a known topic the whole message is then uploaded to the
 * log center and posted again as is. An unknown topic is only posted as is. The class has only
 * static methods. The one shared state it touches is the cached device list in RKDeviceCenter,
 * where postBatteryEvent writes battery values.
 */
package com.qualerix.mobile.lib.xbase.channel;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.AlarmForward;
import com.qualerix.mobile.lib.entity.bean.channel.CardMsgBean;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelMessageBean;
import com.qualerix.mobile.lib.entity.bean.channel.EventMsgBean;
import com.qualerix.mobile.lib.entity.bean.channel.ForwardMessage;
import com.qualerix.mobile.lib.entity.bean.channel.VolumeTemplate;
import com.qualerix.mobile.lib.entity.bean.device.BluetoothEventTemplate;
import com.qualerix.mobile.lib.entity.bean.device.DeviceBattery;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.StartSysUpgradeBean;
import com.qualerix.mobile.lib.entity.bean.device.VersionInfo;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCCustomVtWordBean;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmResponseBean;
import com.qualerix.mobile.lib.entity.event.account.EventVoiceAccount;
import com.qualerix.mobile.lib.entity.event.channel.EventAdjustDevice;
import com.qualerix.mobile.lib.entity.event.channel.EventDevicePong;
import com.qualerix.mobile.lib.entity.event.channel.EventLogin;
import com.qualerix.mobile.lib.entity.event.device.BatteryEvent;
import com.qualerix.mobile.lib.entity.event.device.BluetoothEvent;
import com.qualerix.mobile.lib.entity.event.device.EventCustomConfigChange;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceReset;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStartSysUpgrade;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceSysUpdate;
import com.qualerix.mobile.lib.entity.event.device.EventVolumeChange;
import com.qualerix.mobile.lib.entity.event.ftp.FTPServerBean;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.lib.entity.event.skill.EventRemindBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述: 透传消息处理
 * <p>
 */
class ChannelMessageDispatcher {

    /**
     * Private constructor, because the class is used only through its static methods.
     */
    private ChannelMessageDispatcher() {
    }

    /**
     * 处理mqtt消息。
     */
    static void handleMessage(ChannelMessageBean messageBean) {
        // A message with an empty topic or empty text is dropped completely: no typed event is
        // built and the raw bean is not posted either. So every dispatch method below gets
        // non-empty text.
        if (messageBean == null || TextUtils.isEmpty(messageBean.getTopic()) || TextUtils.isEmpty(messageBean
                .getText())) {
            Logger.w("The MQTT message is empty. so do noting.");
            return;
        }

        String topic = messageBean.getTopic();
        // getSourceDevice() and getReviceDevice() are called without a null check here and in most
        // dispatch methods, so every message that passes the guard must carry both devices.
        Logger.d("HandleMessage topic: " + topic + " ;From: " + messageBean.getSourceDevice().getDeviceId() + " ;To: "
                + messageBean.getReviceDevice().getAccountId()
                + " ;Text: " + messageBean.getText());
        // Topic matching ignores case, so "SYS_UPDATE" and "sys_update" both go to
        // dispatchStartSysUpgrade. Note the pairing: "sys_update" leads to the start-upgrade
        // event, and "sys_update_available" leads to the update-available event.
        switch (topic.toLowerCase()) {
            case "sys_update":
                dispatchStartSysUpgrade(messageBean);
                break;

            case "sys_update_available":
                dispatchSysUpdate(messageBean);
                break;

            case "reset_settings":
                dispatchDeviceReset(messageBean);
                break;
            case "login":
                dispatchLogin(messageBean);
                break;
            // For card, forward, event, custom_config and get_battery, the adjust event is posted
            // after the dispatch call no matter what. That includes the case where the dispatch
            // method returned early on bad JSON.
            case "card":
                dispatchCard(messageBean);
                postAdjustDevice(messageBean);
                break;
            case "forward":
                dispatchForward(messageBean);
                postAdjustDevice(messageBean);
                break;
            case "create_voice_account":
                dispatchVoiceAccount(messageBean);
                break;
            case "ftp_server":
                dispatchFtpServer(messageBean);
                break;

            case "event":
                dispatchEvent(messageBean);
                postAdjustDevice(messageBean);
                break;

            case "custom_config":
                dispatchCustomConfig(messageBean);
                postAdjustDevice(messageBean);
                break;

            case "get_battery":
                dispatchBattery(messageBean);
                postAdjustDevice(messageBean);
                break;

            case "version":
                dispatchDevicePong(messageBean);
                break;

            // An unknown topic is posted only as the raw bean. The return skips the log upload
            // below.
            default:
                //透传此类消息
                EventBus.getDefault().post(messageBean);
                return;
        }
        //透传此类消息
        LogCenter.Companion.getInstance().upload(LogTopic.CHANNEL_MESSAGE, "receive", JSONHelper.toJson(messageBean));
        EventBus.getDefault().post(messageBean);
    }

    /**
     * 处理音量更改
     */
    private static void postVolumeEvent(String from, String to, String template, String event) {
        // Parses the template into a VolumeTemplate. If it parses to null, nothing is posted.
        // Otherwise one EventVolumeChange is posted, carrying from, to, the parsed template and
        // the event name.
        Logger.i("handleVolumeEvent from=" + from + " to=" + to + " template=" + template);
        VolumeTemplate volumeTemplate = JSONHelper.fromJson(template, VolumeTemplate.class);
        if (volumeTemplate == null) {
            Logger.e("handleVolumeEvent  volumeTemplate is null ");
            return;
        }
        EventVolumeChange eventVolumeChangeMessage = EventVolumeChange.builder().from(from).to(to).volumeTemplate
                (volumeTemplate).event(event).build();
        Logger.d("Start to post the message: " + eventVolumeChangeMessage.toString());
        // 将消息post出去。
        EventBus.getDefault().post(eventVolumeChangeMessage);

    }

    /**
     * 处理后台返回ftp地址,username和password
     *
     * @param msgBean
     */
    private static void dispatchFtpServer(ChannelMessageBean msgBean) {
        String ftpMsg = msgBean.getText();
        if (TextUtils.isEmpty(ftpMsg)) {
            Logger.e("QualerixFtp: dispatchFtpServer msgTxt is empty");
            return;
        }
        // The FTP bean carries whatever the JSON holds, and it is posted as the event object
        // itself without adding from or to. A failed parse posts nothing.
        FTPServerBean ftpServerBean = JSONHelper.fromJson(ftpMsg, FTPServerBean.class);
        if (ftpServerBean == null) {
            Logger.e("QualerixFtp: dispatchFtpServer json parse error ");
            return;
        }
        Logger.d("QualerixFtp: post event dispatchFtpServer " + ftpServerBean);
        EventBus.getDefault().post(ftpServerBean);
    }

    /**
     * 创建声音账号后device返回
     *
     * @param messageBean
     */
    private static void dispatchVoiceAccount(ChannelMessageBean messageBean) {
        String msgTxt = messageBean.getText();
        String from = messageBean.getSourceDevice().getDeviceId();
        String to = messageBean.getReviceDevice().getAccountId();
        if (TextUtils.isEmpty(msgTxt)) {
            Logger.e("dispatchVoiceAccount msgTxt is empty");
            return;
        }

        // The reply is parsed straight into the event type that gets posted. A failed parse ends
        // the method with no event.
        EventVoiceAccount eventVoiceAccount = JSONHelper.fromJson(msgTxt, EventVoiceAccount.class);
        if (eventVoiceAccount == null) {
            Logger.e("dispatchVoiceAccount json parse error ");
            return;
        }

        // The voice is recorded in the account center only when the reply reports success. A
        // failed reply is still posted, so subscribers can react to it.
        if (eventVoiceAccount.isSuccess()) {
            // 后台返回成功执行，记录录音
            RKAccountCenter.voiceAccount().addVoiceInfo(eventVoiceAccount.getVoice());
        }

        // from and to come from the message envelope and replace any values of the same name
        // parsed from the JSON.
        eventVoiceAccount.setFrom(from);
        eventVoiceAccount.setTo(to);

        Logger.d("post event dispatchVoiceAccount " + eventVoiceAccount);

        EventBus.getDefault().post(eventVoiceAccount);

    }

    /**
     * 执行设备校正
     */
    private static void postAdjustDevice(ChannelMessageBean messageBean) {
        // The adjust event carries only the sender device id. No receiver or text is included.
        String deviceId = messageBean.getSourceDevice().getDeviceId();
        EventAdjustDevice eventAdjustDeviceMessage = EventAdjustDevice.builder().deviceId(deviceId).build();
        Logger.d("Post the device adjust Event deviceId: " + eventAdjustDeviceMessage.getDeviceId());
        EventBus.getDefault().post(eventAdjustDeviceMessage);
    }

    /**
     * 处理卡片消息
     *
     * @param messageBean
     */
    private static void dispatchCard(ChannelMessageBean messageBean) {
        String text = messageBean.getText();
        String from = messageBean.getSourceDevice().getDeviceId();
        String to = messageBean.getReviceDevice().getAccountId();
        String topic = messageBean.getTopic();
        Logger.i("Post the card message from: " + from + "  topic: " + topic + "  content: "
                + text);
        // The card text is not parsed. It is passed through raw, stamped with the time it was
        // received on this side.
        CardMsgBean cardMsg = CardMsgBean.builder().msgTxt(text).topic(topic).msgStamp(new Date()).from(from).to(to).build();
        EventBus.getDefault().post(cardMsg);
    }

    /**
     * 设备配置变更
     *
     * @param messageBean
     */
    private static void dispatchCustomConfig(ChannelMessageBean messageBean) {
        String msgText = messageBean.getText();
        if (TextUtils.isEmpty(msgText)) {
            Logger.w("The message is empty.");
            return;
        }

        // Only the "vt_words" field of the config is used. That field is itself read as a JSON
        // string and parsed as a list of RCCustomVtWordBean. If the field is missing or empty, no
        // event is posted.
        String voiceWords = JSONHelper.getString(msgText, "vt_words");
        if (TextUtils.isEmpty(voiceWords)) {
            Logger.w("CustomConfig not contain vt_words string.");
            return;
        }
        EventCustomConfigChange event = new EventCustomConfigChange();
        List<RCCustomVtWordBean> voicewords = JSONHelper.fromJsonList(voiceWords, RCCustomVtWordBean.class);
        event.setVt_words(voicewords);
        Logger.d("post CustomConfig event:", event.toString());
        EventBus.getDefault().post(event);

    }

    /**
     * 接收设备开始系统升级
     *
     * @param msgBean
     */
    private static void dispatchStartSysUpgrade(ChannelMessageBean msgBean) {
        String msgTxt = msgBean.getText();
        String from = msgBean.getSourceDevice().getDeviceId();
        String to = msgBean.getReviceDevice().getAccountId();
        // The bean stays null if the text is empty or does not parse. The event is still posted,
        // so subscribers must accept a null startSysUpgradeBean.
        StartSysUpgradeBean sysUpgradeBean = null;
        if (!TextUtils.isEmpty(msgTxt)) {
            sysUpgradeBean = JSONHelper.fromJson(msgTxt, StartSysUpgradeBean.class);
        }

        EventDeviceStartSysUpgrade startSysUpgradeEvent = EventDeviceStartSysUpgrade.builder().from
                (from).to(to).startSysUpgradeBean(sysUpgradeBean).build();
        Logger.i("Post the sys start to update Event from: " + from + " to" + to
                + "  msgTxt: " + msgTxt);
        EventBus.getDefault().post(startSysUpgradeEvent);
    }

    /**
     * 用于处理事件消息,将消息转发至相关的业务模块。
     *
     * @param msgBean
     */
    private static void dispatchEvent(ChannelMessageBean msgBean) {
        String msgTxt = msgBean.getText();
        String from = msgBean.getSourceDevice().getDeviceId();
        String to = msgBean.getReviceDevice().getAccountId();
        if (TextUtils.isEmpty(msgTxt)) {
            Logger.e("dispatcheEvent msgTxt is empty");
            return;
        }

        // The event payload must parse, and must have a non-empty event name and a non-empty type,
        // before any routing happens.
        EventMsgBean eventMsgBean = JSONHelper.fromJson(msgTxt, EventMsgBean.class);
        if (eventMsgBean == null) {
            Logger.e("dispatcheEvent eventMsgBean is null ");
            return;
        }

        String event = eventMsgBean.getEvent();
        if (TextUtils.isEmpty(event)) {
            Logger.e("dispatcheEvent event is null ignore");
            return;
        }
        String type = eventMsgBean.getType();
        if (TextUtils.isEmpty(type)) {
            Logger.e(" dispatcheEvent eventMsgBean type is null");
            return;
        }

        // The template is passed on as a raw JSON string. Each post method parses it into its own
        // template class.
        String template = eventMsgBean.getTemplate();
        Logger.i("template = " + template);
        // The type match is case-sensitive: only "Media", "Volume" and "Bluetooth" are handled,
        // and any other type is dropped without a log line.
        switch (type) {

            case "Media":
                // A media event also needs an appid. Without one it is dropped before the template
                // is parsed.
                String appId = eventMsgBean.getAppid();
                if (TextUtils.isEmpty(appId)) {
                    Logger.e("dispatcheEvent appId is empty media event msg ignore");
                    return;
                }
                postMediaEvent(from, to, appId, template, event, eventMsgBean.getVersion());
                break;

            case "Volume":
                postVolumeEvent(from, to, template, event);
                break;

            case "Bluetooth":
                postBluetoothEvent(from, to, template, event);
                break;

            default:
                break;

        }
    }

    /**
     * 处理转发消息。
     *
     * @param msgBean
     */
    private static void dispatchForward(ChannelMessageBean msgBean) {
        // The forward content is parsed with String as its type parameter, which is why it is cast
        // to String below.
        ForwardMessage forwardBean = JSONHelper.fromJson(msgBean.getText(), ForwardMessage.class, String.class);
        String from = msgBean.getSourceDevice().getDeviceId();
        String to = msgBean.getReviceDevice().getAccountId();
        if (forwardBean == null || TextUtils.isEmpty(forwardBean.getDomain())) {
            Logger.e("dispatcheForward forwardBean is null or domain is null do nothing.");
            return;
        }
        String domain = forwardBean.getDomain();
        if (TextUtils.isEmpty(domain)) {
            Logger.e("domain is empty !");
            return;
        }

        // An empty content string ends the method, even when the domain is known.
        String content = (String) forwardBean.getContent();
        if (TextUtils.isEmpty(content)) {
            Logger.e("content is empty ignore ");
            return;
        }
        Logger.i("dispatcheForward domain: " + domain + " ;from: " + from + " ;to: " + to + " ;content:" + content);

        // Only the one alarm domain listed is handled. Any other domain is dropped silently after
        // logging.
        switch (domain) {
            case "com.qualerix.alarm1":
                handleAlarmForward(
                        AlarmForward.builder().content(
                                content).from(from).to(to).domain(domain).build());
                break;

            default:
                break;
        }
    }

    /**
     * 处理登录消息。
     *
     * @param msgBean
     */
    private static void dispatchLogin(ChannelMessageBean msgBean) {
        String from = msgBean.getSourceDevice().getDeviceId();
        String text = msgBean.getText();
        // The login event carries only the sender id and the raw text. The receiver account id is
        // not included.
        EventLogin loginMessage = EventLogin.builder().form(from).text(text).build();
        Logger.d("Post the login Event from: " + from + " ;msgTxt: " + text);
        EventBus.getDefault().post(loginMessage);
    }

    /**
     * 处理内部推送停用重置事件
     *
     * @param msgBean
     */
    private static void dispatchDeviceReset(ChannelMessageBean msgBean) {
        String text = msgBean.getText();
        String from = msgBean.getSourceDevice().getDeviceId();
        String to = msgBean.getReviceDevice().getAccountId();
        // The raw message text is passed through as the reset status.
        EventDeviceReset resetEvent = EventDeviceReset.builder().from(from).to(to).status(text).build();
        Logger.i("Post the sys reset Event from: " + from + " to" + to
                + "  msgTxt: " + text);
        EventBus.getDefault().post(resetEvent);
    }

    /**
     * 接收设备系统更新
     *
     * @param msgBean
     */
    private static void dispatchSysUpdate(ChannelMessageBean msgBean) {
        String msgTxt = msgBean.getText();
        String from = msgBean.getSourceDevice().getDeviceId();
        String to = msgBean.getReviceDevice().getAccountId();
        // versionInfo stays null when parsing gives nothing. The update event is posted either
        // way.
        VersionInfo versionInfo = null;
        if (!TextUtils.isEmpty(msgTxt)) {
            versionInfo = JSONHelper.fromJson(msgTxt, VersionInfo.class);
        }

        EventDeviceSysUpdate sysUpdateEvent = EventDeviceSysUpdate.builder().from(from).to(to).versionInfo
                (versionInfo).build();
        Logger.i("Post the sys update Event from: " + from + " to" + to
                + "  msgTxt: " + msgTxt);
        EventBus.getDefault().post(sysUpdateEvent);
    }

    /**
     * 接受到设备pong消息
     *
     * @param msgBean
     */
    private static void dispatchDevicePong(ChannelMessageBean msgBean) {
        String from = msgBean.getSourceDevice().getDeviceId();
        String to = msgBean.getReviceDevice().getAccountId();
        String msgTxt = msgBean.getText();

        // The "version" topic is turned into a pong event that carries the raw text.
        EventDevicePong devicePongEvent = EventDevicePong.builder().from(from).to(to).text(msgTxt).build();
        Logger.d("Post the device pong Event from: " + from + " to" + to
                + "  msgTxt: " + msgTxt);
        EventBus.getDefault().post(devicePongEvent);
    }

    /**
     * 接收主动电量更改。
     *
     * @param msgBean
     */
    private static void dispatchBattery(ChannelMessageBean msgBean) {
        String msgTxt = msgBean.getText();
        String from = msgBean.getSourceDevice().getDeviceId();
        String to = msgBean.getReviceDevice().getAccountId();
        if (TextUtils.isEmpty(msgTxt)) {
            Logger.e("dispatchBattery msgTxt is empty");
            return;
        }

        // The battery payload must parse before the device cache is checked. A failed parse posts
        // nothing.
        DeviceBattery battery = JSONHelper.fromJson(msgTxt, DeviceBattery.class);
        if (battery == null) {
            Logger.e("dispatchBattery battery is null ");
            return;
        }
        postBatteryEvent(from, to, battery);
    }

    /**
     * 处理闹钟消息
     *
     * @param alarmForward
     */
    private static void handleAlarmForward(AlarmForward alarmForward) {
        // Parses the forwarded content into an AlarmResponseBean. Its own domain then selects the
        // alarm list or the reminder list. Its "info" field holds a JSON list of AlarmContentBean,
        // and both branches use that same list type.
        Logger.d("HandleAlarmMsg is called; " + alarmForward.toString());
        String content = alarmForward.getContent();
        AlarmResponseBean alarmResponseBean = JSONHelper.fromJson(content, AlarmResponseBean.class);
        if (alarmResponseBean == null) {
            Logger.e("The alarmResponseBean is null.");
            return;
        }

        String domain = alarmResponseBean.getDomain();
        if (TextUtils.isEmpty(domain)) {
            Logger.e("The domain is empty.");
            return;
        }

        String info = alarmResponseBean.getInfo();
        // An empty or null info is passed to the list parser as "", so both branches still get
        // built from whatever list that parse returns.
        List<AlarmContentBean> alarmList = JSONHelper.fromJsonList(TextUtils.isEmpty(info) ? "" : info,
                AlarmContentBean.class);
        switch (domain) {
            case "com.qualerix.alarm1.service":
                Logger.d("Post the alarm list.");
                EventAlarmBean alarmMessage = EventAlarmBean.builder().from(alarmForward.getFrom()).topic
                        (alarmResponseBean.getTopic()).topicName(alarmResponseBean.getTopicName())
                        .alarmList(alarmList).build();
                EventBus.getDefault().post(alarmMessage);
                break;

            case "com.qualerix.alarm1.remind.service":
                Logger.d("Post the remind list.");
                EventRemindBean remindBean = EventRemindBean.builder().from(alarmForward.getFrom()).remindList
                        (alarmList).build();
                EventBus.getDefault().post(remindBean);
                break;

            // Any other inner domain posts nothing.
            default:
                break;
        }
    }

    /**
     * 处理媒体事件透传
     *
     * @param from
     * @param to
     * @param appId
     * @param template
     */
    private static void postMediaEvent(String from, String to, String appId, String template, String event,
                                       String version) {
        // If the template parses to null, no media event is posted. Otherwise the event carries
        // from, to, appid, event name, version and the parsed template.
        MediaEventTemplate mediaEventTemplateV3 = JSONHelper.fromJson(template, MediaEventTemplate.class);
        Logger.i("templateV3 after json = " + mediaEventTemplateV3);

        if (mediaEventTemplateV3 == null) {
            Logger.i("templateV3 is null");
            return;
        }

        EventMediaV3 eventMediaV3 = new EventMediaV3.Builder().from(from).to(to).appid(appId)
                .event(event)
                .version(version)
                .template(mediaEventTemplateV3)
                .build();
        Logger.d("Start to post the message: " + eventMediaV3.toString());
        // 将消息post出去。
        EventBus.getDefault().post(eventMediaV3);
    }

    /**
     * 接收蓝牙事件
     *
     * @param from
     * @param to
     * @param template
     * @param eventName
     */
    private static void postBluetoothEvent(String from, String to, String template, String eventName) {
        // Unlike the volume and media paths, the Bluetooth template is not null-checked. The event
        // is posted even when the template fails to parse. eventName is non-empty here because
        // dispatchEvent has already checked it.
        BluetoothEventTemplate bluetoothEventTemplate = JSONHelper.fromJson(template,
                BluetoothEventTemplate.class);
        Logger.d("receive bluetooth event, event:", eventName.toString());
        BluetoothEvent bluetoothEvent = new BluetoothEvent();
        bluetoothEvent.setFrom(from);
        bluetoothEvent.setTo(to);
        bluetoothEvent.setEvent(eventName);
        bluetoothEvent.setTemplate(bluetoothEventTemplate);
        EventBus.getDefault().post(bluetoothEvent);
    }

    /**
     * 构造设备电量事件
     *
     * @param from
     * @param to
     * @param battery
     */
    private static void postBatteryEvent(String from, String to, DeviceBattery battery) {
        // A battery event is posted only when the sender is in the cached device list and its
        // battery percent has changed. Example: cached 80 and incoming 80 returns with nothing
        // posted. Incoming 75 updates the cached device and posts. If the cached battery is null,
        // the update always happens. An empty cache, or a sender not found in it, posts nothing.
        Logger.d("receive battery event,battery:", battery.toString());
        List<RKDevice> deviceList = RKDeviceCenter.getInstance().getCachedDeviceList();
        if (CollectionUtils.isEmpty(deviceList)) {
            Logger.d("cache device list is empty, do nothing");
            return;
        }
        boolean isOurDevice = false;
        for (RKDevice device : deviceList) {
            if (from.equals(device.getId())) {
                isOurDevice = true;
                //如果上一次电量不为空，且和本次电量信息一致，不做处理
                if (device.getBattery() != null && device.getBattery().getPercent() == battery.getPercent()) {
                    return;
                }
                // The cached RKDevice is changed in place, so later messages are compared against
                // this latest reading.
                device.setBattery(battery);
                break;
            }
        }
        // isOurDevice is true only when the loop found the sender and did not return early for an
        // unchanged percent.
        if (isOurDevice) {
            BatteryEvent batteryEvent = new BatteryEvent();
            batteryEvent.setFrom(from);
            batteryEvent.setTo(to);
            batteryEvent.setBattery(battery);
            EventBus.getDefault().post(batteryEvent);
            Logger.d("post event ", batteryEvent.toString());
        }
    }

}
