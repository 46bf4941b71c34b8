/*
 * Serves as one entry point for local storage. Its static accessors hand out the singleton helpers
 * for config, contacts, OSS, devices, settings and logs. Its instance methods forward to the
 * helper that owns each kind of data: key-value data goes to PreferenceHelper, the signed-in user
 * and cards go to greenDAO tables through UserDbHelper and CardInfoDbHelper, and search history
 * goes to MediaSearchCache and SkillSearchCache. It also supplies the environment suffix that
 * DaoSessionHolder uses to name the database file. The environment in effect when the database is
 * first opened therefore picks the file.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.text.TextUtils;
import android.util.Pair;

import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.database.entity.CardInfo;
import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.entity.bean.wifi.WifiBean;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.storage.oss.OssEngine;

import java.util.List;

/**
 * 存储中心
 *
 */

public class RKStorageCenter {

    /**
     * Preference key for the ROM type string written by saveRomType.
     */
    private static final String KEY_SYSTEM_ROM_TYPE_NAME = "systemRoomTypeName";

    /**
     * Preference key for the time, in epoch milliseconds, written by updatePushDisableTime.
     */
    private static final String KEY_SYSTEM_PUSH = "systemPush";

    /**
     * Wi-Fi passwords are stored under this prefix plus the SSID, e.g. SSID "home" becomes key
     * "qualerixWifi:home".
     */
    private static final String KEY_WIFI_INFO = "qualerixWifi:";

    /**
     * The field is volatile, so the double-checked locking in getInstance never hands another
     * thread a half-built instance.
     */
    private static volatile RKStorageCenter mInstance;

    private RKStorageCenter() {

    }

    public static RKStorageCenter getInstance() {
        if (mInstance == null) {
            synchronized (RKStorageCenter.class) {
                if (mInstance == null) {
                    mInstance = new RKStorageCenter();
                }
            }
        }
        return mInstance;
    }

    /************************** Config **********************/

    public static ConfigHelper config() {
        return ConfigHelper.getInstance();
    }

    /*********************** 用户数据 **********************/

    public static ContactsCacheHelper contacts() {
        return ContactsCacheHelper.getInstance();
    }

    public static OssEngine oss() {
        return OssEngine.getInstance();
    }

    public static DeviceHelper device() {
        return DeviceHelper.getInstance();
    }

    public static DeviceSettingCacheHelper settings() {
        return DeviceSettingCacheHelper.getInstance();
    }

    public static AliLogDbHelper aliLog() {
        return AliLogDbHelper.getInstance();
    }

    public boolean save(WifiBean wifiBean) {
        // An empty SSID would leave the bare prefix as the key, so nothing is stored and false is
        // returned.
        if (TextUtils.isEmpty(wifiBean.getSsid())) {
            return false;
        }
        return save(KEY_WIFI_INFO + wifiBean.getSsid(), wifiBean.getPwd());
    }

    public String getWifiPwBySSID(String ssid) {
        // Returns an empty string when no password was saved for this SSID.
        return getString(KEY_WIFI_INFO + ssid, "");
    }

    String getEnvSuffix() {
        String env = RKEnvManager.app().getCurrentEnv();
        // Maps the environment name to a file-name suffix. "release" and any unrecognised name
        // give no suffix, so both use the base database file. getCurrentEnv must not return null,
        // because switching on a null String throws NullPointerException.
        switch (env) {
            case "test":
                return "_test";
            case "dev":
                return "_dev";
            case "pre":
                return "_pre";
            case "release":
            default:
                return "";
        }
    }

    /*********************** 需要注意的东西 **************************/

    /**
     * 保存 User.
     *
     * @param user user 信息
     */
    public void save(User user) {
        // insertUser deletes every stored user before inserting this one, so at most one user row
        // is kept. An invalid user leaves the table unchanged.
        UserDbHelper.insertUser(user);
    }

    public String getCountryPhoneCode() {
        // Reads the bundled country.json from assets, and returns an empty string if it is
        // missing.
        return UserDbHelper.readCountryConfig();
    }

    /**
     * 更新 User
     *
     * @param user user 信息
     */
    public void update(User user) {
        UserDbHelper.updateUser(user);
    }

    public User getUser() {
        // Returns the first user row, or null when the table is empty or the database is
        // unavailable.
        return UserDbHelper.getUser();
    }

    public void clearUserInfo() {
        // Keeps the user row but blanks its password and both tokens, and sets the expiry to 0.
        UserDbHelper.clearUserPassword();
    }

    /**
     * 清理用户数据
     */
    public void deleteAllUser() {
        UserDbHelper.clearUsers();
    }
    /************************* 文件生成分割线 *************************/

    public boolean saveRomType() {
        // Concatenating with an empty string turns the ROM type into its string form before
        // saving.
        return save(KEY_SYSTEM_ROM_TYPE_NAME, "" + SystemUtils.getRomType());
    }

    public String getRomType() {
        return getString(KEY_SYSTEM_ROM_TYPE_NAME, "");
    }

    /**
     * 更新禁止 System 推送时间
     *
     * @return 如果保存成功, 返回 true
     */
    public boolean updatePushDisableTime() {
        // Stores the current time in epoch milliseconds. getPushDisableTime returns 0 until this
        // has run.
        return save(KEY_SYSTEM_PUSH, System.currentTimeMillis());
    }

    public long getPushDisableTime() {
        return getLong(KEY_SYSTEM_PUSH, 0L);
    }

    public boolean clearPushDisableTime() {
        // Removing the key makes getPushDisableTime fall back to its default of 0.
        return remove(KEY_SYSTEM_PUSH);
    }

    /**
     * 保存媒体推荐里的搜索
     *
     * @param key    key
     * @param values value
     * @return 如果保存或者成功, 则返回 true
     */
    public boolean saveMediaSearch(Pair<String, String> key, String values) {
        return MediaSearchCache.getInstance().saveMediaSearch(key, values);
    }

    public String getMediaSearch(Pair<String, String> key) {
        return MediaSearchCache.getInstance().getMediaSearch(key);
    }

    public boolean isFirstGuideDefaultSkill(String skillEntryName) {
        return MediaSearchCache.getInstance().shouldShowFirstSkillGuide(skillEntryName);
    }

    public void finishDefaultSkillGuide(String skillEntryName) {
        MediaSearchCache.getInstance().finishFirstSkillGuide(skillEntryName);
    }

    public void clearMediaSearch() {
        MediaSearchCache.getInstance().clear();
    }

    public boolean saveSkillSearch(String values) {
        return SkillSearchCache.getInstance().saveSkillSearch(values);
    }

    public String getSkillSearch() {
        return SkillSearchCache.getInstance().getSkillSearch();
    }

    public void clearSkillSearch() {
        SkillSearchCache.getInstance().clear();
    }


    /**
     * 删除所有保存的信息
     *
     * @return 如果从 Local 撤销, 返回 true
     */
    public boolean clear() {
        return PreferenceHelper.getInstance().clear();
    }

    /**
     * 删除某个字段
     *
     * @param key key
     * @return 如果删除成功, 返回 true
     */
    public boolean remove(String key) {
        return PreferenceHelper.getInstance().remove(key);
    }

    /**
     * 保存字符串类型的值到 Local
     *
     * @param key   key
     * @param value value
     * @return 如果保存成功, 返回 true
     */
    public boolean save(String key, String value) {
        return PreferenceHelper.getInstance().saveString(key, value);
    }

    /**
     * 通过 Key 获取已经保存的 String 值
     *
     * @param key key
     * @return 保存的 value
     */
    public String getString(String key) {
        return PreferenceHelper.getInstance().getString(key);
    }

    /**
     * 用与返回的 String. 如果返回为空, 则默认为 defaultValue
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return return
     */
    public String getString(String key, String defaultValue) {
        return PreferenceHelper.getInstance().getString(key, defaultValue);
    }

    /**
     * 保存布尔类型的值到本地缓存. 保存成功, 则返回 true
     *
     * @param key   key
     * @param value value
     * @return return
     */
    public boolean save(String key, boolean value) {
        return PreferenceHelper.getInstance().saveBoolean(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return PreferenceHelper.getInstance().getBoolean(key, defValue);
    }

    /**
     * 保存整数类型的数据在本地缓存. 如果保存成功, 返回 true
     *
     * @param key   key
     * @param value value
     * @return return
     */
    public boolean save(String key, int value) {
        return PreferenceHelper.getInstance().saveInt(key, value);
    }

    public int getInt(String key, int defValue) {
        return PreferenceHelper.getInstance().getInt(key, defValue);
    }

    /**
     * 保存长整型类型的值在本地缓存. 如果保存成功, 则返回 true
     *
     * @param key   key
     * @param value value
     * @return return
     */
    public boolean save(String key, long value) {
        return PreferenceHelper.getInstance().saveLong(key, value);
    }

    /**
     * This method takes and returns a boxed Long, so a null default is possible. The push-time
     * getter passes 0L.
     */
    public Long getLong(String key, Long defValue) {
        return PreferenceHelper.getInstance().getLong(key, defValue);
    }


    /**
     * 保存浮点型类型的值在本地缓存. 如果保存成功, 则返回 true
     *
     * @param key   key
     * @param value value
     * @return return
     */
    public boolean save(String key, float value) {
        return PreferenceHelper.getInstance().saveFloat(key, value);
    }

    public float getFloat(String key, float defValue) {
        return PreferenceHelper.getInstance().getFloat(key, defValue);
    }

    public void saveCard(String cardString, Long date) {
        // The boolean result of insertCard is dropped, so callers cannot tell whether the card was
        // stored.
        CardInfoDbHelper.insertCard(cardString, date);
    }

    public List<CardInfo> queryCardByLastId(long lastId) {
        // May return null when the session, DAO or user id is missing. Otherwise it returns a page
        // of up to 25 cards, which may be empty.
        return CardInfoDbHelper.queryCardsByLastId(lastId);
    }

    public void deleteALlCard() {
        // Deletes the cards of every user, not only those of the signed-in user.
        CardInfoDbHelper.deleteAllCards();
    }

    public boolean isUseNativeNoviceCard() {
        return CardInfoDbHelper.isNativeNoviceEnabled();
    }

    public void setUseNativeNoviceCard(boolean enabled) {
        // The flag is stored per user id, and the save result is not returned.
        CardInfoDbHelper.setNativeNoviceEnabled(enabled);
    }
}
