/*
 * Keeps two kinds of device state for the signed-in user. The device list is cached as JSON in a
 * private SharedPreferences file, under a key made of DEVICE_LIST plus the user id, so several
 * users share one file. The selected device lives in the greenDAO SelectDevice table, where
 * saveDevice updates a user's existing row in place, and getSelectDeviceId reads the first row
 * back. Methods that touch per-user data look up the current user through RKAccountCenter at call
 * time. Database methods log and return without effect when the DAO session or SelectDevice DAO is
 * unavailable.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.DaoSession;
import com.qualerix.mobile.lib.database.SelectDeviceDao;
import com.qualerix.mobile.lib.database.entity.SelectDevice;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 设备信息存储，包含设备列表缓存和当前选中的设备
 */
public class DeviceHelper {

    /**
     * Prefix for per-user keys: user "42" is stored under "deviceList_42".
     */
    private static final String DEVICE_LIST = "deviceList_";
    private static final String FILE_NAME = "device_list%s";
    private static volatile DeviceHelper mInstance;
    private SharedPreferences mPreferences;

    private DeviceHelper() {
        if (mPreferences == null) {
            mPreferences = BaseLibrary
                    .getInstance()
                    .getContext()
                    .getSharedPreferences(String.format(FILE_NAME, RKStorageCenter.getInstance().getEnvSuffix()), Context.MODE_PRIVATE);
        }
    }

    /**
     * Takes the first row when several exist for the user; returns null when there are none or the
     * DAO is unavailable.
     */
    private SelectDevice getDeviceByUser(String user) {
        List<SelectDevice> selectDeviceList = getDeviceListByUser(user);
        if (selectDeviceList != null && !selectDeviceList.isEmpty() && selectDeviceList.get(0) != null) {
            return selectDeviceList.get(0);
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when the session or DAO is missing, so callers must check
     * both cases.
     */
    private List<SelectDevice> getDeviceListByUser(String user) {

        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.e("daoSession == null do nothing");
            return null;
        }
        AbstractDao<SelectDevice, Long> selectDeviceDao = daoSession.getSelectDeviceDao();
        if (selectDeviceDao == null) {
            Logger.e("selectDeviceDao == null do nothing");
            return null;
        }
        return selectDeviceDao.queryBuilder().where(SelectDeviceDao.Properties.User.eq(user)).build().list();
    }

    public static DeviceHelper getInstance() {
        if (mInstance == null) {
            synchronized (DeviceHelper.class) {
                if (mInstance == null) {
                    mInstance = new DeviceHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Clears the whole file, so every user's cached list is removed, not only the current user's.
     */
    public boolean clearCacheDeviceList() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.clear();
        return editor.commit();
    }

    /**
     * Deletes every selected-device row for the current user, one delete per row.
     */
    public void deleteSelectDeviceByUser() {
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.e("daoSession == null do nothing");
            return;
        }
        AbstractDao<SelectDevice, Long> selectDeviceDao = daoSession.getSelectDeviceDao();
        if (selectDeviceDao == null) {
            Logger.e("selectDeviceDao == null do nothing");
            return;
        }

        String user = RKAccountCenter.getInstance().getUserId();
        List<SelectDevice> selectDeviceList = selectDeviceDao
                .queryBuilder()
                .where(SelectDeviceDao.Properties.User.eq(user))
                .build().list();

        if (CollectionUtils.isEmpty(selectDeviceList)) {
            return;
        }

        for (SelectDevice selectDevice : selectDeviceList) {
            Logger.i("Stat to delete the device id: " + selectDevice.getDeviceId() + "; user: " + selectDevice.getUser());
            selectDeviceDao.delete(selectDevice);
        }

    }

    /**
     * Each cached device is returned with state "offline" and its type info refreshed through
     * RKDeviceCenter, so stored states never reach callers.
     */
    public List<RKDevice> getCacheDeviceList() {
        String userId = RKAccountCenter.getInstance().getUserId();
        String deviceListStr = mPreferences.getString(DEVICE_LIST + userId, "");
        List<RKDevice> deviceList = JSONHelper.fromJsonList(deviceListStr, RKDevice.class);
        if (CollectionUtils.isNotEmpty(deviceList)) {
            for (RKDevice device : deviceList) {
                device.setState("offline");
                RKDeviceCenter.getInstance().updateDeviceTypeInfo(device);
            }
        }
        return deviceList;
    }

    /**
     * Returns "" both when no user is signed in and when the user has no selection, so "" means no
     * usable device id.
     */
    public String getSelectDeviceId() {
        String userId = RKAccountCenter.getInstance().getUserId();

        if (TextUtils.isEmpty(userId)) {
            return "";
        }

        SelectDevice selectDevice = getDeviceByUser(userId);
        if (selectDevice == null) {
            return "";
        }
        return selectDevice.getDeviceId();

    }

    public boolean isHaveDeviceListCache() {
        String userId = RKAccountCenter.getInstance().getUserId();
        // "Empty" is a sentinel default: a missing key gives false, while any stored value, even
        // "", gives true.
        return !"Empty".equals(mPreferences.getString(DEVICE_LIST + userId, "Empty"));
    }

    /**
     * A null or empty list clears the whole file, all users included, and returns false even if
     * the clear succeeded; otherwise this user's entry is overwritten in one synchronous commit.
     */
    public boolean saveCacheDeviceList(List<RKDevice> deviceList) {
        if (CollectionUtils.isEmpty(deviceList)) {
            clearCacheDeviceList();
            return false;
        }
        String deviceListStr = JSONHelper.toJsonList(deviceList, RKDevice.class);
        String userId = RKAccountCenter.getInstance().getUserId();
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(DEVICE_LIST + userId, deviceListStr);
        return editor.commit();
    }

    /**
     * device must be non-null; the current user id, device id and nick form the row passed to the
     * private upsert.
     */
    public void saveDevice(RKDevice device) {
        saveDevice(SelectDevice.builder()
                .user(RKAccountCenter.getInstance().getUserId())
                .deviceId(device.getId())
                .qualerixNick(device.getNick())
                .build());
    }

    private void saveDevice(SelectDevice selectDevice) {
        // Rows without a user or device id are rejected, so a signed-out state never writes a row.
        if (TextUtils.isEmpty(selectDevice.getUser()) || TextUtils.isEmpty(selectDevice.getDeviceId())) {
            Logger.e("selectDevice info is empty do nothing");
            return;
        }
        DaoSession daoSession = DaoSessionHolder.getInstance().getSession();
        if (daoSession == null) {
            Logger.e("daoSession == null do nothing");
            return;
        }
        AbstractDao<SelectDevice, Long> selectDeviceDao = daoSession.getSelectDeviceDao();
        if (selectDeviceDao == null) {
            Logger.e("selectDeviceDao == null do nothing");
            return;
        }

        // Reusing the first existing row's primary key turns the save into an update, so repeated
        // saves for one user add no rows; otherwise a new row is inserted.
        List<SelectDevice> selectDeviceList = selectDeviceDao.queryBuilder()
                .where(SelectDeviceDao.Properties.User.eq(selectDevice.getUser())).build().list();
        if (selectDeviceList != null && !selectDeviceList.isEmpty()) {
            Logger.i("selectDeviceDao do update device id=" + selectDevice.getDeviceId() + " user=" + selectDevice.getUser());
            selectDevice.setId(selectDeviceList.get(0).getId());
            selectDeviceDao.update(selectDevice);
        } else {
            Logger.i("selectDeviceDao do insert device id=" + selectDevice.getDeviceId() + " user=" + selectDevice.getUser());
            selectDeviceDao.insert(selectDevice);
        }
    }
}
