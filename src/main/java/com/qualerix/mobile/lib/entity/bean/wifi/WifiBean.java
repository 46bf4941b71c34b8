/*
 * Holds one Wi-Fi network's BSSID, SSID, password, signal level, frequency and capability text in
 * a form that Gson converts to and from JSON under short keys.
 */
package com.qualerix.mobile.lib.entity.bean.wifi;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.entity.BaseBean;

public class WifiBean extends BaseBean {

    /**
     * Gson writes and reads this field under the key B instead of its name, as it does with S, P,
     * L and F below, so renaming the Java field leaves the JSON unchanged.
     */
    @SerializedName("B")
    private String bssid;
    @SerializedName("S")
    private String ssid;
    @SerializedName("P")
    private String pwd;

    @SerializedName("L")
    private int level;
    @SerializedName("F")
    private int frequency;
    /**
     * With no annotation, capabilities keeps its field name as its JSON key.
     */
    private String capabilities;

    public WifiBean() {
    }

    /**
     * Sets only the name and password; bssid and capabilities stay null, and level and frequency
     * stay 0.
     */
    public WifiBean(String ssid, String pwd) {
        this.ssid = ssid;
        this.pwd = pwd;
    }

    public String getBssid() {
        return bssid;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getLevel() {
        return level;
    }

    public String getPwd() {
        return pwd;
    }

    public String getSsid() {
        return ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        return "WifiBean{" +
                "bssid='" + bssid + '\'' +
                ", ssid='" + ssid + '\'' +
                ", pwd='" + pwd + '\'' +
                ", level=" + level +
                ", frequency=" + frequency +
                ", capabilities='" + capabilities + '\'' +
                '}';
    }
}
