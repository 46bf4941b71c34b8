/*
 * Creates the UTRequestData builders that SDKUTCenter fills in. newBaseBuilder stamps the OS
 * version, a new session UUID, the current time, the value from SystemUtils.getIMEI, the SDK app
 * key as channel, the account's user id as master, a fixed app version and id, and event type 2.
 * newDeviceBuilder extends the base with the device id and its type id.
 */
package com.qualerix.mobile.sdk.ut;

import android.os.Build;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.ut.bean.UTRequestData;
import com.qualerix.mobile.sdk.QualerixMobileSDK;

final class UTRequestDataFactory {
    private static final int VALUE_ONE = 1;
    /**
     * VALUE_TWO supplies the eventType of every record built here.
     */
    private static final int VALUE_TWO = 2;
    private static final int VALUE_THREE = 3;

    /**
     * Each call reads the clock, the account and a fresh UUID, so take a new builder per event.
     * Reusing one would repeat the session id and timestamp.
     */
    static UTRequestData.UTRequestDataBuilder newBaseBuilder() {
        return UTRequestData.builder()
                .osVersion(Build.VERSION.RELEASE)
                .sessionId(UUIDUtils.generateUUID())
                .timestamp(System.currentTimeMillis())
                .deviceId(SystemUtils.getIMEI())
                .channelId(QualerixMobileSDK.getAppKey())
                .masterId(RKAccountCenter.getInstance().getUserId())
                .appVersion("1.10.1")
                .appId("com.qualerix.mobile.sdk")
                .eventType(VALUE_TWO);
    }

    static UTRequestData.UTRequestDataBuilder newDeviceBuilder(String deviceId) {
        UTRequestData.UTRequestDataBuilder builder = newBaseBuilder();
        // A null or empty id returns the plain base builder, without qualerixId or qualerixDtId.
        if (TextUtils.isEmpty(deviceId)) {
            return builder;
        }
        builder.qualerixId(deviceId);
        // A device unknown to RKDeviceCenter leaves qualerixDtId unset. A known device with a null
        // or empty type id gets an empty string instead.
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (device != null) {
            String qualerixDtId = device.getDevice_type_id();
            builder.qualerixDtId(TextUtils.isEmpty(qualerixDtId) ? "" : qualerixDtId);
        }
        return builder;
    }
}
