/*
 * Stores a single last skill-search string in its own private SharedPreferences file, not scoped
 * to any user. The file name and the key are the same string, built from the environment suffix
 * once, when the lazily created singleton is constructed. Saving commits synchronously, and a new
 * value replaces the old one.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.util.Logger;

class SkillSearchCache {
    private static volatile SkillSearchCache instance;
    private SharedPreferences preferences;
    private static final String SKILL_SEARCH_FORMAT = "skill_search%s";
    private String searchKey;
    private static final String SKILL_SP_FORMAT = "skill_sp%s";

    private SkillSearchCache() {
        // This one string serves both as the preferences file name and as the only key written
        // into it.
        searchKey = String.format(SKILL_SEARCH_FORMAT, RKStorageCenter.getInstance().getEnvSuffix());
        preferences = BaseLibrary.getInstance().getContext().getSharedPreferences(searchKey,
                Context.MODE_PRIVATE);
    }

    public static SkillSearchCache getInstance() {
        if (instance == null) {
            synchronized (SkillSearchCache.class) {
                if (instance == null) {
                    instance = new SkillSearchCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns commit's result, which is true once the value is on disk.
     */
    public boolean saveSkillSearch(String value) {
        Logger.d( "saveSkillSearch value: " + value);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(searchKey, value);
        return edit.commit();
    }

    public String getSkillSearch() {
        // Gives an empty string when nothing has been saved yet.
        String searchData = preferences.getString(searchKey, "");
        Logger.d( "getSkillSearch search data = " + searchData);
        return searchData;
    }

    /**
     * Empties the whole file, so getSkillSearch returns an empty string afterwards.
     */
    public void clear() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
    }

}
