/*
 * Loads device setting layouts from JSON files bundled in the app assets, and tracks a few
 * per-user UI flags in preferences. The asset readers return null when the file is missing,
 * unreadable or empty, so callers must check for null. Every flag key includes the current user
 * id, so each account keeps separate state.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.text.TextUtils;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.FileUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.appserver.bean.DeviceSettingBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class DeviceSettingCacheHelper {

    private static volatile DeviceSettingCacheHelper mInstance;

    private DeviceSettingCacheHelper() {
    }

    public static DeviceSettingCacheHelper getInstance() {
        if (mInstance == null) {
            synchronized(DeviceSettingCacheHelper.class) {
                if (mInstance == null) {
                    mInstance = new DeviceSettingCacheHelper();
                }
            }
        }
        return mInstance;
    }

    public List<DeviceSettingBean> getAlienSettingList() {
        try {
            InputStream inputStream = BaseLibrary.getInstance().getContext().getResources().getAssets().open("alienSettings.json");
            String jsonStr = FileUtils.readInputStream(inputStream);
            if (TextUtils.isEmpty(jsonStr)) {
                Logger.e("DeviceIndexPresenter getSetting Json str null");
                return null;
            } else {
                // The getType() of DeviceSettingListType supplies the generic target type that
                // JSONHelper parses into.
                return JSONHelper.fromJson(jsonStr, new DeviceSettingListType(this).getType());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<List<DeviceSettingBean>> getDeviceSettingList(String deviceTypeId) {
        try {
            // The asset name comes from the type id lower-cased in the root locale, so "Light"
            // gives "lightIndexSettings.json" on any device language. A null deviceTypeId throws
            // before any IO happens.
            InputStream inputStream = BaseLibrary.getInstance().getContext().getResources().getAssets().open(String.format(Locale.ROOT, ("%1$sIndexSettings.json"), deviceTypeId.toLowerCase(Locale.ROOT)));
            String jsonStr = FileUtils.readInputStream(inputStream);
            if (TextUtils.isEmpty(jsonStr)) {
                Logger.e("DeviceIndexPresenter getSetting Json str null");
                return null;
            } else {
                return JSONHelper.fromJson(jsonStr, new DeviceSettingNestedListType(this).getType());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveNewActionClick(String deviceTypeId, String newName) {
        // The key joins deviceTypeId, the user id and the name with underscores, for example
        // "tv_42_timer". Storing false marks the action as already clicked.
        PreferenceHelper.getInstance().saveBoolean(deviceTypeId + "_" + RKAccountCenter.getInstance().getUserId() + "_" + newName, false);
    }

    public boolean isFirstClickQuickNewAction(String deviceTypeId, String newName) {
        // Defaults to true, so this reports a first click until saveNewActionClick has written
        // false under the same key.
        return PreferenceHelper.getInstance().getBoolean(deviceTypeId + "_" + RKAccountCenter.getInstance().getUserId() + "_" + newName, true);
    }

    public boolean visitScene() {
        // Returns the result of the preference save. isSceneVisited reads the same key with a
        // default of false.
        return PreferenceHelper.getInstance().saveBoolean(RKAccountCenter.getInstance().getUserId() + "_scene_visit", true);
    }

    public boolean isSceneVisited() {
        return PreferenceHelper.getInstance().getBoolean(RKAccountCenter.getInstance().getUserId() + "_scene_visit", false);
    }
}
