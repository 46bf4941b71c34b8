/*
 * Reads and writes app configuration as JSON, with two sources for each kind of data. The cache is
 * kept as strings in a private SharedPreferences file whose name carries the environment suffix,
 * and defaults are read through FileConfigHelper from fixed paths. Each getCache method loads the
 * stored string and parses it with JSONHelper, each getDefault method parses the default file, and
 * each saveCache method serializes a bean or list and commits it. Callers choose the source;
 * nothing here merges the two.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.BinderBriefInfoBean;
import com.qualerix.mobile.lib.xbase.appserver.bean.BinderDetailInfoBean;
import com.qualerix.mobile.lib.xbase.appserver.bean.DeviceTypeInfoBean;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.appserver.bean.SettingIndexSection;

import java.util.List;

/**
 * 配置信息，存放 APP 配置文件，例如绑定展示信息、内置应用展示信息等
 */
public class ConfigHelper {

    /**
     * Preference keys for the cached JSON; all but BINDER_DETAIL are fixed strings.
     */
    private static final String BINDER_BRIEF = "binderBrief";
    /**
     * Formatted with the lowercased binder type and the env suffix: type "Speaker" with suffix
     * "_test" gives "binderDetail_speaker_test".
     */
    private static final String BINDER_DETAIL = "binderDetail_%s%s";
    private static final String DEVICE_TYPE_INFO = "deviceTypeInfo";
    /**
     * Preference file name; the env suffix keeps each environment's cache in its own file.
     */
    private static final String FILE_NAME = "qualerix_config%s";
    private static final String FORMAT_CONFIG_BINDER_BRIEF = "binder/config_binder_brief.json";
    /**
     * Default file paths: the binder detail one takes the lowercased binder type, and the internal
     * app and setting index ones take the env suffix.
     */
    private static final String FORMAT_CONFIG_BINDER_DETAIL = "binder/config_binder_detail_%s.json";
    private static final String FORMAT_CONFIG_INTERNAL_APP = "config_internal_app%s.json";
    private static final String FORMAT_CONFIG_SETTING_INDEX = "settings/config_settingIndex%s.json";
    private static final String FORMAT_CONFIG_VOICE_ACCOUNT_MANAGE = "voiceAccountManage.json";
    private static final String FORMAT_DEVICE_TYPE_INFO = "settings/config_deviceTypeInfo.json";
    private static final String INTERNAL_APP = "internalApp";
    private static final String SETTING_INDEX = "settingIndex";

    /**
     * volatile so the double-checked lock in getInstance never publishes a partly built instance.
     */
    private static volatile ConfigHelper mInstance;

    private SharedPreferences mPreferences;

    /**
     * The env suffix is read once here, so this instance's file stays fixed even if the suffix
     * changes later, while keys and default paths re-read it on each call.
     */
    private ConfigHelper() {
        mPreferences = BaseLibrary
                .getInstance()
                .getContext()
                .getSharedPreferences(String.format(FILE_NAME, RKStorageCenter.getInstance().getEnvSuffix()), Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for a key never saved, and the getCache methods pass that string straight to
     * JSONHelper.
     */
    private String get(String key) {
        Logger.d("Get the saved data by key: ", key);
        return mPreferences.getString(key, "");
    }

    public static ConfigHelper getInstance() {
        if (mInstance == null) {
            synchronized (ConfigHelper.class) {
                if (mInstance == null) {
                    mInstance = new ConfigHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * commit writes synchronously, blocking the calling thread, and its success flag is what the
     * saveCache methods return.
     */
    private boolean save(String key, String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, value);
        return editor.commit();

    }

    public List<BinderBriefInfoBean> getCacheBinderBriefData() {
        String binderBriefStr = get(BINDER_BRIEF);
        return JSONHelper.fromJsonList(binderBriefStr, BinderBriefInfoBean.class);
    }

    /**
     * binderType must be non-null; saveCacheBinderDetailData builds the same key, so "Speaker" and
     * "speaker" read and write one entry.
     */
    public BinderDetailInfoBean getCacheBinderDetailData(String binderType) {
        String key = String.format(BINDER_DETAIL, binderType.toLowerCase(), RKStorageCenter.getInstance().getEnvSuffix());
        String binderDetailStr = get(key);
        return JSONHelper.fromJson(binderDetailStr, BinderDetailInfoBean.class);
    }

    public List<DeviceTypeInfoBean> getCacheDeviceTypeInfoList() {
        String deviceTypeInfoStr = get(DEVICE_TYPE_INFO);
        return JSONHelper.fromJsonList(deviceTypeInfoStr, DeviceTypeInfoBean.class);

    }

    public List<InternalAppBean> getCacheInternalAppList() {
        String internalAppStr = get(INTERNAL_APP);
        return JSONHelper.fromJsonList(internalAppStr, InternalAppBean.class);
    }

    public List<SettingIndexSection> getCacheSettingIndexSection() {
        String settingIndexStr = get(SETTING_INDEX);
        return JSONHelper.fromJsonList(settingIndexStr, SettingIndexSection.class);
    }

    public List<BinderBriefInfoBean> getDefaultBinderBriefData() {
        String binderBriefStr = FileConfigHelper.readDefaultConfig(FORMAT_CONFIG_BINDER_BRIEF);
        return JSONHelper.fromJsonList(binderBriefStr, BinderBriefInfoBean.class);
    }

    public BinderDetailInfoBean getDefaultBinderDetailData(String binderType) {
        // binderType "Speaker" reads binder/config_binder_detail_speaker.json; unlike the cache
        // key, this path has no env suffix.
        String binderDetailStr = FileConfigHelper.readDefaultConfig(String.format(FORMAT_CONFIG_BINDER_DETAIL, binderType.toLowerCase()));
        return JSONHelper.fromJson(binderDetailStr, BinderDetailInfoBean.class);
    }

    public List<DeviceTypeInfoBean> getDefaultDeviceTypeInfoList() {
        String deviceTypeInfoStr = FileConfigHelper.readDefaultConfig(FORMAT_DEVICE_TYPE_INFO);
        return JSONHelper.fromJsonList(deviceTypeInfoStr, DeviceTypeInfoBean.class);
    }

    public List<InternalAppBean> getDefaultInternalApp() {
        // Internal app defaults are per environment: suffix "_test" reads
        // config_internal_app_test.json.
        String internalAppStr = FileConfigHelper.readDefaultConfig(String.format(FORMAT_CONFIG_INTERNAL_APP, RKStorageCenter.getInstance().getEnvSuffix()));
        return JSONHelper.fromJsonList(internalAppStr, InternalAppBean.class);
    }

    public List<SettingIndexSection> getDefaultSettingIndexSection() {
        String settingIndexStr = FileConfigHelper.readDefaultConfig(String.format(FORMAT_CONFIG_SETTING_INDEX, RKStorageCenter.getInstance().getEnvSuffix()));
        return JSONHelper.fromJsonList(settingIndexStr, SettingIndexSection.class);
    }

    /**
     * Returns the raw default file content without parsing.
     */
    public String getVoiceAccountManageStr() {
        return FileConfigHelper.readDefaultConfig(FORMAT_CONFIG_VOICE_ACCOUNT_MANAGE);
    }

    /**
     * Overwrites any earlier cache under this key in one commit.
     */
    public boolean saveCacheBinderBriefData(List<BinderBriefInfoBean> data) {
        String binderBriefStr = JSONHelper.toJsonList(data, BinderBriefInfoBean.class);
        return save(BINDER_BRIEF, binderBriefStr);
    }

    public boolean saveCacheBinderDetailData(String binderType, BinderDetailInfoBean info) {
        String binderDetailStr = JSONHelper.toJson(info, BinderDetailInfoBean.class);
        String key = String.format(BINDER_DETAIL, binderType.toLowerCase(), RKStorageCenter.getInstance().getEnvSuffix());
        return save(key, binderDetailStr);
    }

    public boolean saveCacheDeviceTypeInfoList(List<DeviceTypeInfoBean> data) {
        String deviceTypeInfoStr = JSONHelper.toJsonList(data, DeviceTypeInfoBean.class);
        return save(DEVICE_TYPE_INFO, deviceTypeInfoStr);
    }

    public boolean saveCacheInternalAppList(List<InternalAppBean> data) {
        String internalAppStr = JSONHelper.toJsonList(data, InternalAppBean.class);
        return save(INTERNAL_APP, internalAppStr);
    }

    public boolean saveCacheSettingIndexSectionList(List<SettingIndexSection> data) {
        String settingIndexStr = JSONHelper.toJsonList(data, SettingIndexSection.class);
        return save(SETTING_INDEX, settingIndexStr);
    }
}
