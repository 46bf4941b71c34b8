/*
 * Holds one device's state, addresses, identity, speech settings, custom config and location, and
 * converts to and from RKDevice field by field. Instances come from SDKDeviceBuilder, which
 * collects values and passes them all to the package-private constructor on build. equals and
 * hashCode depend only on deviceId. getDeviceNick generates and stores a nickname the first time
 * it finds none, and toString and sdkDeviceMappingToRKDevice both read through that getter, so
 * they can modify the device.
 */
package com.qualerix.mobile.sdk.bean;

import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.device.CustomConfigBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.sdk.SDKDeviceManager;

public class SDKDevice extends BaseBean {

    private String state;
    private String deviceId;
    private String deviceNick;
    private String ota;
    private String mac;
    private String master;
    private String ip;
    private String lan_ip;
    private String identity;
    private String cmiit;
    private String lng;
    private String tts;
    private String ttsList;
    private String device_type_id;
    private String sn;
    private String ssid;
    private CustomConfigBean customConfig;
    private RKDeviceLocation location;

    /**
     * Package-private, so code outside this package creates devices through builder(). Sixteen of
     * the eighteen parameters are Strings, so two arguments passed in the wrong order still
     * compile; the order must match SDKDeviceBuilder.build.
     */
    SDKDevice(String state, String deviceId, String deviceNick, String ota, String mac, String master, String ip, String lan_ip, String identity, String cmiit, String lng, String tts, String ttsList, String device_type_id, String sn, String ssid, CustomConfigBean customConfig, RKDeviceLocation location) {
        this.state = state;
        this.deviceId = deviceId;
        this.deviceNick = deviceNick;
        this.ota = ota;
        this.mac = mac;
        this.master = master;
        this.ip = ip;
        this.lan_ip = lan_ip;
        this.identity = identity;
        this.cmiit = cmiit;
        this.lng = lng;
        this.tts = tts;
        this.ttsList = ttsList;
        this.device_type_id = device_type_id;
        this.sn = sn;
        this.ssid = ssid;
        this.customConfig = customConfig;
        this.location = location;
    }

    public static SDKDeviceBuilder builder() {
        return new SDKDeviceBuilder();
    }

    /**
     * Returns null for a null input. Otherwise it copies each field, taking deviceId from getId
     * and the nickname from getDeviceNickName. customConfig and location are passed as references,
     * so the new SDKDevice shares those objects with the RKDevice.
     */
    public static SDKDevice rkDeviceMappingToSDKDevice(RKDevice device) {
        if (device == null) {
            return null;
        }
        return SDKDevice.builder()
                .state(device.getState())
                .deviceId(device.getId())
                .deviceNick(device.getDeviceNickName())
                .ota(device.getOta())
                .mac(device.getMac())
                .master(device.getMaster())
                .ip(device.getIp())
                .lan_ip(device.getLan_ip())
                .identity(device.getIdentity())
                .cmiit(device.getCmiit())
                .lng(device.getLng())
                .tts(device.getTts())
                .ttsList(device.getTtsList())
                .device_type_id(device.getDevice_type_id())
                .sn(device.getSn())
                .ssid(device.getSsid())
                .customConfig(device.getCustomConfig())
                .location(device.getLocation())
                .build();
    }

    /**
     * Does the reverse of rkDeviceMappingToSDKDevice, writing deviceId into id and the nickname
     * into nick. The nickname is read through getDeviceNick, so an empty one is first generated
     * and stored on the source SDKDevice, and the RKDevice receives that generated name.
     */
    public static RKDevice sdkDeviceMappingToRKDevice(SDKDevice device) {
        if (device == null) {
            return null;
        }
        return RKDevice.builder()
                .state(device.getState())
                .id(device.getDeviceId())
                .nick(device.getDeviceNick())
                .ota(device.getOta())
                .mac(device.getMac())
                .master(device.getMaster())
                .ip(device.getIp())
                .lan_ip(device.getLan_ip())
                .identity(device.getIdentity())
                .cmiit(device.getCmiit())
                .lng(device.getLng())
                .tts(device.getTts())
                .ttsList(device.getTtsList())
                .device_type_id(device.getDevice_type_id())
                .sn(device.getSn())
                .ssid(device.getSsid())
                .customConfig(device.getCustomConfig())
                .location(device.getLocation())
                .build();
    }

    /**
     * Two devices are equal when their deviceId strings match, whatever their other fields hold.
     * The exact class check means a subclass instance never equals an SDKDevice. deviceId must be
     * non-null on this object, or the call throws a NullPointerException.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || SDKDevice.class != object.getClass()) {
            return false;
        }

        SDKDevice device = (SDKDevice) object;

        return this.deviceId.equals(device.deviceId);
    }

    public String getCmiit() {
        return cmiit;
    }

    public CustomConfigBean getCustomConfig() {
        return customConfig;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * When the nickname is null or empty, builds one from SDKDeviceManager.initDeviceNickPrefix
     * plus the last three characters of deviceId and stores it, so later calls return the same
     * value. For example, deviceId "DEV000789" gives the prefix followed by "789". deviceId must
     * have at least three characters, because a shorter one gives substring a negative start and
     * it throws.
     */
    public String getDeviceNick() {
        if (TextUtils.isEmpty(deviceNick)) {
            String initNick = SDKDeviceManager.initDeviceNickPrefix +
                    deviceId.substring(deviceId.length() - 3, deviceId.length());
            setDeviceNick(initNick);
            return initNick;
        }
        return deviceNick;
    }

    public String getDevice_type_id() {
        return device_type_id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIp() {
        return ip;
    }

    public String getLan_ip() {
        return lan_ip;
    }

    public String getLng() {
        return lng;
    }

    public RKDeviceLocation getLocation() {
        return location;
    }

    public String getMac() {
        return mac;
    }

    public String getMaster() {
        return master;
    }

    public String getOta() {
        return ota;
    }

    public String getSn() {
        return sn;
    }

    public String getSsid() {
        return ssid;
    }

    public String getState() {
        return state;
    }

    public String getTts() {
        return tts;
    }

    public String getTtsList() {
        return ttsList;
    }

    /**
     * Hashes deviceId alone, matching equals. A device whose id changes through setDeviceId while
     * it sits in a HashSet or HashMap key is then searched for in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return deviceId.hashCode();
    }

    /**
     * Compares the state exactly and case-sensitively with "online". Any other value, including
     * "Online", counts as offline, and a null state throws a NullPointerException.
     */
    public boolean isOnline() {
        return state.equals("online");
    }

    public void setCmiit(String cmiit) {
        this.cmiit = cmiit;
    }

    public void setCustomConfig(CustomConfigBean customConfig) {
        this.customConfig = customConfig;
    }

    /**
     * deviceId drives equals, hashCode and the generated nickname, so set it before relying on any
     * of those.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Setting an empty or null nickname here makes the next getDeviceNick call generate one again.
     */
    public void setDeviceNick(String deviceNick) {
        this.deviceNick = deviceNick;
    }

    public void setDevice_type_id(String device_type_id) {
        this.device_type_id = device_type_id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLan_ip(String lan_ip) {
        this.lan_ip = lan_ip;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation(RKDeviceLocation location) {
        this.location = location;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public void setOta(String ota) {
        this.ota = ota;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    public void setTtsList(String ttsList) {
        this.ttsList = ttsList;
    }

    /**
     * Calls getDeviceNick, so printing a device that has no nickname also assigns the generated
     * one. It throws in the same way when deviceId is shorter than three characters.
     */
    @Override
    public String toString() {
        return "SDKDevice(state=" + this.getState() + ", deviceId=" + this.getDeviceId() + ", deviceNick=" + this.getDeviceNick() + ", ota=" + this.getOta() + ", mac=" + this.getMac() + ", master=" + this.getMaster() + ", ip=" + this.getIp() + ", lan_ip=" + this.getLan_ip() + ", identity=" + this.getIdentity() + ", cmiit=" + this.getCmiit() + ", lng=" + this.getLng() + ", tts=" + this.getTts() + ", ttsList=" + this.getTtsList() + ", device_type_id=" + this.getDevice_type_id() + ", sn=" + this.getSn() + ", ssid=" + this.getSsid() + ", customConfig=" + this.getCustomConfig() + ", location=" + this.getLocation() + ")";
    }

    /**
     * Keeps its own copies of the values, and each build call creates a new SDKDevice, so one
     * builder can produce several independent devices. Fields left unset stay null.
     */
    public static class SDKDeviceBuilder {
        private String state;
        private String deviceId;
        private String deviceNick;
        private String ota;
        private String mac;
        private String master;
        private String ip;
        private String lan_ip;
        private String identity;
        private String cmiit;
        private String lng;
        private String tts;
        private String ttsList;
        private String device_type_id;
        private String sn;
        private String ssid;
        private CustomConfigBean customConfig;
        private RKDeviceLocation location;

        SDKDeviceBuilder() {
        }

        /**
         * The argument order must match the SDKDevice constructor position by position, because
         * most of the parameters share the String type.
         */
        public SDKDevice build() {
            return new SDKDevice(state, deviceId, deviceNick, ota, mac, master, ip, lan_ip, identity, cmiit, lng, tts, ttsList, device_type_id, sn, ssid, customConfig, location);
        }

        public SDKDeviceBuilder cmiit(String cmiit) {
            this.cmiit = cmiit;
            return this;
        }

        public SDKDeviceBuilder customConfig(CustomConfigBean customConfig) {
            this.customConfig = customConfig;
            return this;
        }

        public SDKDeviceBuilder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public SDKDeviceBuilder deviceNick(String deviceNick) {
            this.deviceNick = deviceNick;
            return this;
        }

        public SDKDeviceBuilder device_type_id(String device_type_id) {
            this.device_type_id = device_type_id;
            return this;
        }

        public SDKDeviceBuilder identity(String identity) {
            this.identity = identity;
            return this;
        }

        public SDKDeviceBuilder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public SDKDeviceBuilder lan_ip(String lan_ip) {
            this.lan_ip = lan_ip;
            return this;
        }

        public SDKDeviceBuilder lng(String lng) {
            this.lng = lng;
            return this;
        }

        public SDKDeviceBuilder location(RKDeviceLocation location) {
            this.location = location;
            return this;
        }

        public SDKDeviceBuilder mac(String mac) {
            this.mac = mac;
            return this;
        }

        public SDKDeviceBuilder master(String master) {
            this.master = master;
            return this;
        }

        public SDKDeviceBuilder ota(String ota) {
            this.ota = ota;
            return this;
        }

        public SDKDeviceBuilder sn(String sn) {
            this.sn = sn;
            return this;
        }

        public SDKDeviceBuilder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public SDKDeviceBuilder state(String state) {
            this.state = state;
            return this;
        }

        /**
         * Prints the raw fields, so an unset nickname shows as null here rather than as a
         * generated name.
         */
        @Override
        public String toString() {
            return "SDKDevice.SDKDeviceBuilder(state=" + this.state + ", deviceId=" + this.deviceId + ", deviceNick=" + this.deviceNick + ", ota=" + this.ota + ", mac=" + this.mac + ", master=" + this.master + ", ip=" + this.ip + ", lan_ip=" + this.lan_ip + ", identity=" + this.identity + ", cmiit=" + this.cmiit + ", lng=" + this.lng + ", tts=" + this.tts + ", ttsList=" + this.ttsList + ", device_type_id=" + this.device_type_id + ", sn=" + this.sn + ", ssid=" + this.ssid + ", customConfig=" + this.customConfig + ", location=" + this.location + ")";
        }

        public SDKDeviceBuilder tts(String tts) {
            this.tts = tts;
            return this;
        }

        public SDKDeviceBuilder ttsList(String ttsList) {
            this.ttsList = ttsList;
            return this;
        }
    }
}
