// Stand-in for the Tuya SDK's firmware upgrade info (SDK not served).
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    /** 0 none, 1 new version, 2 upgrading. */
    private int upgradeStatus;
    private String version;
    private String currentVersion;
    private String desc;

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public String getVersion() {
        return version;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDesc() {
        return desc;
    }
}
