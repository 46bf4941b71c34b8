/*
 * Uploads SDK usage analytics events. Each public static method gets a fresh builder from
 * UTRequestDataFactory, sets an event id, a display name and up to three key/value slots (k0/v0 to
 * k2/v2), then wraps that one record in a new UTRequest and uploads it at once. Methods without a
 * device argument use the base builder. Methods taking a deviceId use the device builder and also
 * set that id as qualerixId on the outer request. No state is kept between calls, so the methods
 * can be called in any order.
 */
package com.qualerix.mobile.sdk.ut;

import android.text.TextUtils;

import com.qualerix.mobile.lib.xbase.ut.bean.UTRequest;
import com.qualerix.mobile.lib.xbase.ut.bean.UTRequestData;

/**
 * 埋点统计
 */
public class SDKUTCenter {

    /**
     * Private, so the class is only a holder of static methods and cannot be instantiated.
     */
    private SDKUTCenter() {
    }

    /**
     * Puts the given user id in slot 0. The base builder separately fills masterId from
     * RKAccountCenter when it is created.
     */
    public static void accountLogin(String userId) {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.account.login")
                .eventName("SDK 用户名密码登录")
                .k0("userId").v0(userId)
                .build();
        // A new UTRequest is built and uploaded for every event, so each call adds one record to
        // its own request.
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * The masterId is read from RKAccountCenter when the builder is created, so calling this
     * before or after the account state is cleared changes what that field holds.
     */
    public static void accountLogout(String userId) {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.account.logout")
                .eventName("SDK 用户登出")
                .k0("userId").v0(userId)
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    public static void accountTokenLogin(String token) {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.account.tokenLogin")
                .eventName("SDK Token登录")
                .k0("userId").v0(token)
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * The original text goes in slot 0 and the corrected text in slot 1, both passed through as
     * given with no empty check.
     */
    public static void asrCorrectCreate(String originText, String targetText) {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.asrError.create")
                .eventName("创建Asr纠错")
                .k0("originText").v0(originText)
                .k1("targetText").v1(targetText)
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * The numeric id is turned into text by string concatenation, so asrId 42 is sent as "42" in
     * v0.
     */
    public static void asrCorrectDelete(long asrId) {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.asrError.delete")
                .eventName("删除Asr纠错")
                .k0("asrId").v0(asrId + "")
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * Only the looked-up original text is sent, in slot 0.
     */
    public static void asrCorrectFind(String originText) {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.asrError.find")
                .eventName("查询该Asr是否有纠错历史")
                .k0("originText").v0(originText)
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * Both paging numbers become strings in slots 0 and 1, so pageNumber 1 with pageSize 20 is
     * sent as "1" and "20".
     */
    public static void asrCorrectHistory(int pageNumber, int pageSize) {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.asrError.history")
                .eventName("获取纠错历史列表")
                .k0("pageNumber").v0(pageNumber + "")
                .k1("pageSize").v1(pageSize + "")
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * Uses all three slots: the id as text in slot 0, then the original and target texts in slots
     * 1 and 2.
     */
    public static void asrCorrectUpdate(long asrId, String originText, String targetText) {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.asrError.update")
                .eventName("更新Asr纠错")
                .k0("asrId").v0(asrId + "")
                .k1("originText").v1(originText)
                .k2("targetText").v2(targetText)
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * Base builder only: no device is bound yet at this stage, so no qualerixId is set.
     */
    public static void binderBleConnect(String deviceName) {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.binder.ble.connect")
                .eventName("蓝牙连接")
                .k0("name").v0(deviceName)
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * Records the requested device type in slot 0 under the key type.
     */
    public static void binderBleScan(String deviceType) {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.binder.ble.scan")
                .eventName("蓝牙扫描")
                .k0("type").v0(deviceType)
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * Only ssid and bssid are reported, in slots 0 and 2. A null or empty bssid becomes an empty
     * string, so v2 is set in every case.
     */
    public static void binderBleSendData(String ssid, String pwd, String bssid) {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.binder.ble.sendData")
                .eventName("发送数据")
                .k0("ssid").v0(ssid)
                .k2("bssid").v2(TextUtils.isEmpty(bssid) ? "" : bssid)
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * Device events use newDeviceBuilder, which adds qualerixId and the device type when the id is
     * non-empty. They also set qualerixId on the outer request. The deviceId is repeated in slot 0.
     */
    public static void deviceBaseInfo(String deviceId) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.device.baseInfo")
                .eventName("设备基本信息")
                .k0("deviceId").v0(deviceId)
                .build();
        // The outer request gets the raw deviceId even when it is null or empty, whereas
        // newDeviceBuilder then leaves the record's own qualerixId unset.
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * There is no device argument, so the record comes from the base builder and the request
     * carries no qualerixId.
     */
    public static void deviceList() {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.device.list")
                .eventName("获取设备列表")
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * Follows the same device pattern as deviceBaseInfo and differs only in its event id and name.
     */
    public static void deviceLocation(String deviceId) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.device.location")
                .eventName("设备地理信息")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * Follows the device pattern: the id appears in the record, in slot 0 and on the outer
     * request.
     */
    public static void deviceReset(String deviceId) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.device.reset")
                .eventName("恢复出厂设置\t")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * Follows the device pattern. Because newDeviceBuilder looks the device up in RKDeviceCenter,
     * calling this after the device is gone there leaves qualerixDtId unset.
     */
    public static void deviceUnbind(String deviceId) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.device.unbind")
                .eventName("解绑设备")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * Follows the device pattern with the id in slot 0 only.
     */
    public static void deviceUpdate(String deviceId) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.device.update")
                .eventName("系统升级")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * Only the device id is reported. The new nickname itself is not part of the event.
     */
    public static void deviceUpdateNick(String deviceId) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.device.updateNick")
                .eventName("更新昵称")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * Follows the device pattern with the id in slot 0 only.
     */
    public static void deviceVersion(String deviceId) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.device.version")
                .eventName("系统版本")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * Records a night-mode read for the device, with only its id in slot 0.
     */
    public static void getNightMode(String deviceId) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.device.getNightMode")
                .eventName("夜间模式")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * The version in slot 0 is a literal that matches the appVersion hardcoded in
     * UTRequestDataFactory, so the two must be changed together.
     */
    public static void sdkInit() {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.init")
                .eventName("SDK 启动，初始化")
                .k0("sdkVersion").v0("1.10.1")
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * The topic goes in slot 1 and the full message text in slot 2 under the key txt. Nothing is
     * truncated here.
     */
    public static void sendMessage(String deviceId, String topic, String message) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.vui.topic")
                .eventName("发送 TOPIC")
                .k0("deviceId").v0(deviceId)
                .k1("topic").v1(topic)
                .k2("txt").v2(message)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * The jsonData string is sent verbatim in slot 1 under the key alarm.
     */
    public static void skillAlarmAdd(String deviceId, String jsonData) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.skill.alarm.add")
                .eventName("添加闹钟")
                .k0("deviceId").v0(deviceId)
                .k1("alarm").v1(jsonData)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * Uses the same alarm key as skillAlarmAdd. Only the event id tells the two apart.
     */
    public static void skillAlarmDelete(String deviceId, String jsonData) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.skill.alarm.delete")
                .eventName("删除闹钟")
                .k0("deviceId").v0(deviceId)
                .k1("alarm").v1(jsonData)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * Records the list request with only the device id in slot 0.
     */
    public static void skillAlarmList(String deviceId) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.skill.alarm.list")
                .eventName("获取闹钟列表")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * The old alarm goes in slot 1 and the new alarm in slot 2, both verbatim strings.
     */
    public static void skillAlarmUpdate(String deviceId, String oldAlarm, String newAlarm) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.skill.alarm.update")
                .eventName("更新闹钟")
                .k0("deviceId").v0(deviceId)
                .k1("oldAlarm").v1(oldAlarm)
                .k2("newAlarm").v2(newAlarm)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * The jsonData string is sent verbatim in slot 1 under the key remind.
     */
    public static void skillRemindDelete(String deviceId, String jsonData) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.skill.remind.delete")
                .eventName("删除提醒")
                .k0("deviceId").v0(deviceId)
                .k1("remind").v1(jsonData)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * Records the reminder list request with only the device id in slot 0.
     */
    public static void skillRemindList(String deviceId) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.skill.remind.list")
                .eventName("获取提醒列表")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * The start and end times are passed as given strings in slots 1 and 2, with no format check.
     */
    public static void updateNightMode(String deviceId, String startTime, String endTime) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.device.updateNightMode")
                .eventName("更新夜间模式")
                .k0("deviceId").v0(deviceId)
                .k1("startTime").v1(startTime)
                .k2("endTime").v2(endTime)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * The ASR text goes in slot 1 under the key asr.
     */
    public static void vuiASR(String deviceId, String asr) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.vui.asr")
                .eventName("发送 ASR")
                .k0("deviceId").v0(deviceId)
                .k1("asr").v1(asr)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }

    /**
     * No device argument, so only base fields are sent and no qualerixId is set.
     */
    public static void vuiCardList() {
        UTRequestData requestData = UTRequestDataFactory.newBaseBuilder()
                .eventId("mobile.sdk.vui.card.list")
                .eventName("获取Card列表")
                .build();
        UTRequest.newBuilder().addUTData(requestData).upload();
    }

    /**
     * The TTS text goes in slot 1 under the key tts, mirroring vuiASR.
     */
    public static void vuiTTS(String deviceId, String tts) {
        UTRequestData requestData = UTRequestDataFactory.newDeviceBuilder(deviceId)
                .eventId("mobile.sdk.vui.tts")
                .eventName("发送 TTS")
                .k0("deviceId").v0(deviceId)
                .k1("tts").v1(tts)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId).addUTData(requestData).upload();
    }
}
