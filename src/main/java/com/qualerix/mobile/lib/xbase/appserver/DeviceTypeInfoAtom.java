/*
 * Keeps per-device-type metadata (BLE prefix, image URL, setting and quick-setting lists) and
 * answers lookups by type id or type name. The working list sits in memory and is filled lazily,
 * first from a cached list in storage and then from a bundled default list in storage. Each call
 * to getDeviceTypeInfoList also refreshes the fallback entry and may start a background GET,
 * limited to one every five minutes across the process; the reply goes to DeviceTypeInfoCallback
 * with this instance. saveDeviceTypeInfoList stores a new list to the cache and memory together.
 * Lookups that miss return the fallback entry, while the "Default" getters read the bundled list
 * instead.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.DeviceSettingBean;
import com.qualerix.mobile.lib.xbase.appserver.bean.DeviceTypeInfoBean;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class DeviceTypeInfoAtom {

    /**
     * 5 * 60 * 1000 = 300,000 ms. It is compared with millisecond timestamps from
     * System.currentTimeMillis.
     */
    private static final int REQUEST_TIME_INTERVAL = 5 * 60 * 1000;
    /**
     * Type id of the entry used as the fallback when a lookup gets an empty key, has no list to
     * search, or finds no match.
     */
    private static final String DEFAULT_TYPE_NAME = "qualerix";
    /**
     * Static and starting at 0, so the first check sees now - 0 > 300,000 and lets a request
     * through.
     */
    static AtomicLong lastRequestTime = new AtomicLong();
    /**
     * Whichever list was loaded or saved last. getDefaultDeviceTypeInfo also writes this field, so
     * every lookup shares it.
     */
    private List<DeviceTypeInfoBean> deviceTypeInfoList;
    /**
     * Stays null until a scanned list contains the fallback id. It is never cleared, so a later
     * list without that id keeps the old entry.
     */
    private DeviceTypeInfoBean defaultTypeInfo;
    private static volatile DeviceTypeInfoAtom mInstance;

    /**
     * Double-checked locking. The volatile field makes sure other threads see a fully built
     * instance.
     */
    static DeviceTypeInfoAtom getInstance() {
        if (mInstance == null) {
            synchronized (DeviceTypeInfoAtom.class) {
                if (mInstance == null) {
                    mInstance = new DeviceTypeInfoAtom();
                }
            }
        }
        return mInstance;
    }

    /**
     * Synchronized so that reading and updating the stamp happen as one step. Example: with the
     * last stamp at 1,000,000, a call at 1,200,000 gives 200,000 ≤ 300,000 and returns false. A
     * call at 1,300,001 returns true and moves the stamp. Denied calls leave the stamp alone, so
     * they do not push the window forward.
     */
    private static synchronized boolean isCanRequestNetwork() {
        Long requestTime = System.currentTimeMillis();
        Long preRequestTime = lastRequestTime.get();
        Logger.d("The requestTime: " + requestTime + " ;" + "PreRequestTime: " + preRequestTime);
        boolean isCanRequest;
        if (requestTime - preRequestTime > REQUEST_TIME_INTERVAL) {
            lastRequestTime.set(requestTime);
            isCanRequest = true;
        } else {
            isCanRequest = false;
        }
        Logger.d("This is can request network? " + " " + isCanRequest);
        return isCanRequest;
    }

    /**
     * Writes storage first and then memory, and recomputes the fallback. An empty or null list
     * leaves defaultTypeInfo as it was, because updateDefaultTypeInfo returns early.
     */
    final void saveDeviceTypeInfoList(List<DeviceTypeInfoBean> list) {
        RKStorageCenter.config().saveCacheDeviceTypeInfoList(list);
        deviceTypeInfoList = list;
        updateDefaultTypeInfo();
    }

    /**
     * The GET is asynchronous, so callers get the current list at once and the refreshed data
     * comes later through DeviceTypeInfoCallback.
     */
    private void updateBackground() {
        if (!isCanRequestNetwork()) {
            Logger.w("DeviceTypeInfoAtom updateBackground" + " " + "time interval <"
                    + REQUEST_TIME_INTERVAL + " do nothing");
            return;
        }
        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2/device/type_info_list")
                .build()
                .enqueue(DeviceTypeInfoBean.class, new DeviceTypeInfoCallback(this));
    }

    /**
     * The first entry whose type id matches wins. Null entries are skipped.
     */
    private void updateDefaultTypeInfo() {
        if (CollectionUtils.isEmpty(deviceTypeInfoList)) {
            Logger.e("DeviceTypeInfoAtom updateDefaultTypeInfo" + " list is empty ");
            return;
        }
        for (DeviceTypeInfoBean bean : deviceTypeInfoList) {
            if (bean != null && DEFAULT_TYPE_NAME.equals(bean.getTypeId())) {
                defaultTypeInfo = bean;
                break;
            }
        }
    }

    /**
     * Returns "" when neither a match nor a fallback exists.
     */
    public String getBlePrefix(String typeId) {
        DeviceTypeInfoBean deviceTypeInfoBean = getDeviceTypeInfo(typeId);
        return deviceTypeInfoBean == null ? "" : deviceTypeInfoBean.getBlePrefix();
    }

    public String getDefaultBlePrefix(String typeId) {
        DeviceTypeInfoBean deviceTypeInfoBean = getDefaultDeviceTypeInfo(typeId);
        return deviceTypeInfoBean == null ? "" : deviceTypeInfoBean.getBlePrefix();
    }

    /**
     * Uses getDeviceDefaultTypeInfoList, which returns the in-memory list when it is not empty. So
     * the bundled list is searched only when nothing has been loaded yet. There is no fallback
     * entry here: a miss returns null. typeId must not be null, because equals is called on it.
     */
    public DeviceTypeInfoBean getDefaultDeviceTypeInfo(String typeId) {
        deviceTypeInfoList = getDeviceDefaultTypeInfoList();
        if (CollectionUtils.isEmpty(deviceTypeInfoList)) {
            Logger.d("getDefaultDeviceTypeInfo deviceTypeInfoList is null");
            return null;
        }
        for (DeviceTypeInfoBean bean : deviceTypeInfoList) {
            if (typeId.equals(bean.getTypeId())) {
                return bean;
            }
        }
        return null;
    }

    public String getDefaultImgUrl(String typeId) {
        DeviceTypeInfoBean deviceTypeInfoBean = getDefaultDeviceTypeInfo(typeId);
        return deviceTypeInfoBean == null ? "" : deviceTypeInfoBean.getImageUrl();
    }

    /**
     * Reads the bundled list straight from storage on every call and ignores the in-memory list.
     * Returns null when that list is empty or has no match.
     */
    public List<DeviceSettingBean> getDefaultQuickActionList(String typeId) {
        List<DeviceTypeInfoBean> deviceTypeInfoList = RKStorageCenter.config().getDefaultDeviceTypeInfoList();
        if (CollectionUtils.isEmpty(deviceTypeInfoList)) {
            return null;
        }
        for (DeviceTypeInfoBean bean : deviceTypeInfoList) {
            if (typeId.equals(bean.getTypeId())) {
                return bean.getQuickSettingList();
            }
        }
        return null;
    }

    /**
     * Same source and null rules as getDefaultQuickActionList, but returns the grouped full
     * setting list.
     */
    public List<List<DeviceSettingBean>> getDeviceDefaultSettingList(String typeId) {
        List<DeviceTypeInfoBean> deviceTypeInfoList = RKStorageCenter.config().getDefaultDeviceTypeInfoList();
        if (CollectionUtils.isEmpty(deviceTypeInfoList)) {
            return null;
        }

        for (DeviceTypeInfoBean bean : deviceTypeInfoList) {
            if (typeId.equals(bean.getTypeId())) {
                return bean.getSettingList();
            }
        }
        return null;
    }

    /**
     * Loads the bundled list only when memory is empty. Unlike getDeviceTypeInfoList, it neither
     * updates the fallback entry nor starts a refresh.
     */
    public List<DeviceTypeInfoBean> getDeviceDefaultTypeInfoList() {
        if (CollectionUtils.isEmpty(deviceTypeInfoList)) {
            deviceTypeInfoList = RKStorageCenter.config().getDefaultDeviceTypeInfoList();
        }
        return deviceTypeInfoList;
    }

    public List<List<DeviceSettingBean>> getDeviceSettingList(String typeId) {
        DeviceTypeInfoBean deviceTypeInfo = getDeviceTypeInfo(typeId);
        return deviceTypeInfo == null ? null : deviceTypeInfo.getSettingList();
    }

    /**
     * Goes through getDeviceTypeInfoList, so each lookup may start a throttled network refresh. An
     * unknown non-empty id is reported to the DEVICE log topic before the fallback entry is
     * returned.
     */
    public DeviceTypeInfoBean getDeviceTypeInfo(String typeId) {
        if (TextUtils.isEmpty(typeId)) {
            return defaultTypeInfo;
        }
        List<DeviceTypeInfoBean> infoList = getDeviceTypeInfoList();
        if (CollectionUtils.isEmpty(infoList)) {
            return defaultTypeInfo;
        }
        for (DeviceTypeInfoBean bean : infoList) {
            if (typeId.equals(bean.getTypeId())) {
                return bean;
            }
        }
        LogCenter.Companion.getInstance().upload(LogTopic.DEVICE, "deviceTypeIdUnknown", typeId);
        return defaultTypeInfo;
    }

    /**
     * Same flow as getDeviceTypeInfo but matches on type name, and a miss is not reported.
     */
    public DeviceTypeInfoBean getDeviceTypeInfoByName(String typeName) {
        if (TextUtils.isEmpty(typeName)) {
            return defaultTypeInfo;
        }
        List<DeviceTypeInfoBean> infoList = getDeviceTypeInfoList();
        if (CollectionUtils.isEmpty(infoList)) {
            return defaultTypeInfo;
        }
        for (DeviceTypeInfoBean bean : infoList) {
            if (typeName.equals(bean.getTypeName())) {
                return bean;
            }
        }
        return defaultTypeInfo;
    }

    /**
     * Source order is memory, then the cache, then the bundled defaults. The fallback entry is
     * recomputed on every call before the background refresh check.
     */
    public List<DeviceTypeInfoBean> getDeviceTypeInfoList() {
        if (CollectionUtils.isEmpty(deviceTypeInfoList)) {
            deviceTypeInfoList = RKStorageCenter.config().getCacheDeviceTypeInfoList();
        }
        if (CollectionUtils.isEmpty(deviceTypeInfoList)) {
            deviceTypeInfoList = RKStorageCenter.config().getDefaultDeviceTypeInfoList();
        }
        updateDefaultTypeInfo();
        updateBackground();
        return deviceTypeInfoList;
    }

    /**
     * Returns "" instead of null, so callers can use the result as a URL string directly.
     */
    public String getImgUrl(String typeId) {
        DeviceTypeInfoBean deviceTypeInfoBean = getDeviceTypeInfo(typeId);
        return deviceTypeInfoBean == null ? "" : deviceTypeInfoBean.getImageUrl();
    }

    /**
     * Returns null when no entry or fallback is available.
     */
    public List<DeviceSettingBean> getQuickActionList(String typeId) {
        DeviceTypeInfoBean deviceTypeInfoBean = getDeviceTypeInfo(typeId);
        return deviceTypeInfoBean == null ? null : deviceTypeInfoBean.getQuickSettingList();
    }
}
