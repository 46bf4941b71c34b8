/*
 * Pairs two version strings, currentVersion and version, and compares them as exact text.
 */
package com.sytenia.smarthome.zl_bg_project.bean;

import android.text.TextUtils;

public class CheckVersionBean {
    public String currentVersion;
    public String version;

    @Override
    public String toString() {
        return "CheckVersionBean{" +
                "currentVersion='" + currentVersion + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    /**
     * Returns false only when both strings are non-empty and differ, so "1.0" against "1.1" gives
     * false. An empty or null side counts as the same version.
     */
    public boolean isSame() {
        if (TextUtils.isEmpty(currentVersion)) {
            return true;
        } else if (TextUtils.isEmpty(version)) {
            return true;
        } else if (!currentVersion.equals(version)) {
            return false;
        }
        return true;
    }
}
