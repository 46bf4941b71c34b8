package com.qualerix.mobile.lib.xbase.ut;

import android.os.Build;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.app.AppCenter;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.ut.bean.UTRequestData;

/**
 * Static helpers that pre-fill the common fields of one report record.
 */
final class UTRequestDataFactory {

    private static final int FLAG_ONE   = 1;
    private static final int FLAG_TWO   = 2;
    private static final int FLAG_THREE = 3;

    /**
     * Each call creates a new sessionId UUID and takes the current time, so two records built from
     * this never share either value. eventType is fixed at 2.
     */
    static UTRequestData.UTRequestDataBuilder buildBaseRequestData() {
        return UTRequestData.builder()
                .osVersion(Build.VERSION.RELEASE)
                .sessionId(UUIDUtils.generateUUID())
                .timestamp(System.currentTimeMillis())
                .deviceId(SystemUtils.getIMEI())
                .channelId("Qualerix")
                .masterId(RKAccountCenter.getInstance().getUserId())
                .appVersion(AppCenter.Companion.getInfo().getVersion())
                .appId(AppCenter.Companion.getInfo().getAppId())
                .eventType(FLAG_TWO);
    }

    /**
     * A null or empty qualerixId is stored as "". The device lookup still receives the original
     * value, which may be null.
     */
    static UTRequestData.UTRequestDataBuilder buildRequestData(String qualerixId) {
        UTRequestData.UTRequestDataBuilder builder = buildBaseRequestData()
                .qualerixId(!TextUtils.isEmpty(qualerixId) ? qualerixId : "");
        RKDevice rkDevice = RKDeviceCenter.getInstance().getDevice(qualerixId);
        // qualerixDtId is set only when a device is found and it has a non-empty type id. Otherwise
        // it stays unset (null).
        if (rkDevice != null && !TextUtils.isEmpty(rkDevice.getDevice_type_id())) {
            String qualerixDtId = rkDevice.getDevice_type_id();
            builder.qualerixDtId(!TextUtils.isEmpty(qualerixDtId) ? qualerixDtId : "");
        }
        return builder;
    }


}
