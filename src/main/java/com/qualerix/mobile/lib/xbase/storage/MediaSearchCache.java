/*
 * Keeps two kinds of data for the signed-in user in one private SharedPreferences file, named from
 * the environment suffix: the last media search text for an app, and a per-domain flag for whether
 * the first-skill guide should still show. Every read and write first looks up the current user id
 * from RKAccountCenter and falls back to a default when there is none. Search keys come from
 * getMediaSearchKey, built from the user id and both parts of the app pair. Guide keys are the
 * user id followed by the domain. Writes use commit, so they reach disk before the call returns.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;

class MediaSearchCache {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile MediaSearchCache instance;
    private SharedPreferences preferences;
    public static final String MEDIA_SP_FORMAT = "media_sp%s";

    private MediaSearchCache() {
        // The environment suffix is read only here, so the file this singleton uses stays the one
        // chosen on first access.
        preferences = BaseLibrary.getInstance().getContext().getSharedPreferences(String.format(MEDIA_SP_FORMAT, RKStorageCenter.getInstance().getEnvSuffix()),
                Context.MODE_PRIVATE);
    }

    public static MediaSearchCache getInstance() {
        if (instance == null) {
            synchronized (MediaSearchCache.class) {
                if (instance == null) {
                    instance = new MediaSearchCache();
                }
            }
        }
        return instance;
    }

    /**
     * 存储最后一次搜索内容
     *
     * @param appId
     * @param value
     */
    public boolean saveMediaSearch(Pair<String, String> appId, String value) {
        // Returns false without writing when no user id is available. Otherwise it returns
        // commit's result, which is true once the value is on disk.
        String userName = RKAccountCenter.getInstance().getUserId();
        Logger.d("saveMediaSearch userId: " + userName,
                " value: " + value,
                " appId=" + appId.toString());
        if (TextUtils.isEmpty(userName)) {
            Logger.e("userName is null save Media Search failed ");
            return false;
        }
        SharedPreferences.Editor edit = preferences.edit();
        // Storing replaces any earlier value under the same key. For example, user u1 with
        // Pair("a", "b") writes under key "u1ab".
        edit.putString(getMediaSearchKey(appId), value);
        return edit.commit();
    }

    /**
     * 获取第一次进入当domain 当默认提示值，默认都是true
     *
     * @param domain
     */
    public boolean shouldShowFirstSkillGuide(String domain) {
        // An empty domain or a missing user gives false, so in those cases the guide is treated as
        // not to be shown.
        if (TextUtils.isEmpty(domain)) {
            Logger.e("get first skill default guide sp domainId is empty");
            return false;
        }
        String userName = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(userName)) {
            Logger.e("get first skill default guide sp userId is empty");
            return false;
        }
        String key = userName + domain;
        // Defaults to true until finishFirstSkillGuide writes false for the same user and domain.
        // For example, user u1 with domain music reads key "u1music".
        return preferences.getBoolean(key, true);
    }

    public String getMediaSearch(Pair<String, String> appId) {
        String userName = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(userName)) {
            Logger.e("getMediaSearch userId is empty get failed ");
            // The same empty string is returned when no user is signed in and when nothing has
            // been saved, so callers cannot tell the two apart.
            return "";
        }
        String searchData = preferences.getString(getMediaSearchKey(appId), "");
        Logger.d("getMediaSearch userName=" + userName + " search data =" + searchData + " appId=" + appId);
        // 如果不存在则默认返回空字符串
        return searchData;
    }

    /**
     * 关闭当前domain的first skill default guide sp 存储
     *
     * @param domain
     */
    public void finishFirstSkillGuide(String domain) {
        if (TextUtils.isEmpty(domain)) {
            Logger.e("finish first skill default guide domainId is empty");
            return;
        }
        String userName = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(userName)) {
            Logger.e("finish first skill default guide userId is empty");
            return;
        }
        // Same key that shouldShowFirstSkillGuide reads, so afterwards it returns false for this
        // user and domain.
        String key = userName + domain;
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, false);
        edit.commit();
    }

    /**
     * The key is the user id followed by appId.first and then appId.second, with each empty part
     * skipped. For user u1, Pair("", "b") gives "u1b". A null pair gives just "u1", and a missing
     * user gives "".
     */
    private String getMediaSearchKey(Pair<String, String> appId) {
        String userName = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(userName)) {
            Logger.e("getMediaSearchKey userId is empty key return null ");
            return "";
        }
        if (appId == null) {
            Logger.e("getMediaSearchKey appId is empty search key return null");
            return userName;
        }
        StringBuilder key = new StringBuilder();
        key.append(userName);
        if (TextUtils.isEmpty(appId.first)) {
            key.append("");
        } else {
            key.append(appId.first);
        }
        if (TextUtils.isEmpty(appId.second)) {
            key.append("");
        } else {
            key.append(appId.second);
        }
        return key.toString();
    }

    /**
     * Removes every entry in the file, including the search texts and guide flags of all users.
     */
    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

}
