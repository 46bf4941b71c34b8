/*
 * Models one device as the app knows it: identity, network addresses, online state, battery,
 * feature flags, configuration objects and version data. Equality and hash codes rest on id alone.
 * Fields marked @Expose are the ones Gson reads and writes when it is built with
 * excludeFieldsWithoutExposeAnnotation. Several getters fill gaps: getNick builds and caches a
 * name, getTypeName supplies a default, and getCustomConfig and getLocation return fresh objects
 * when their fields are null.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.device.customv2.CustomConfigV2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RKDevice extends BaseBean {

    public static final String ALIEN = "Alien";

    /**
     * SOURCE retention drops this annotation after compiling. Its three string constants are the
     * state values that isOnline and isOffline compare against.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceState {
        /**
         * 设备在线
         */
        String STATE_ONLINE = "online";
        /**
         * 设备离线
         */
        String STATE_OFFLINE = "offline";
        /**
         * 设备正在 ping 状态
         */
        String PING = "ping";
    }


    private DeviceBattery battery;
    /**
     * Starts as an empty DeviceCompat with every flag false. Unlike customConfig and location, its
     * getter has no null fallback, so setCompat(null) makes getCompat return null.
     */
    private DeviceCompat compat = new DeviceCompat();
    @Expose
    private String cmiit;
    private CustomConfigBean customConfig = new CustomConfigBean();
    private CustomConfigV2 customConfigV2;
    @Expose
    private String device_type_id;
    @Expose
    private String identity;
    @Expose
    private String ip;
    private RKDeviceLocation location = new RKDeviceLocation();
    @Expose
    private String lan_ip;
    @Expose
    private String lng;
    @Expose
    private String mac;
    @Expose
    private String master;
    private String nick;
    @Expose
    private String ota;
    @Expose
    private String sn;
    private String ssid;
    /**
     * A new device starts offline until setState or the Builder changes this.
     */
    private String state = DeviceState.STATE_OFFLINE;

    @Expose
    private String tts;
    @Expose
    private String ttsList;
    /**
     * The only field that equals and hashCode use. It also supplies the last three characters of
     * the default nick.
     */
    private String id;
    /**
     * 设备类型
     */
    private String typeName;


    private String custom_config;
    private VersionInfo versionInfo;

    public static Builder builder() {
        return new Builder();
    }

    public RKDevice() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals an RKDevice, even when the ids match.
        if (obj == null || RKDevice.class != obj.getClass()) {
            return false;
        }
        RKDevice other = (RKDevice) obj;
        // Needs id set on this object. A null id here throws NullPointerException, while a null
        // other.id just gives false.
        return id.equals(other.id);
    }

    public DeviceBattery getBattery() {
        return battery;
    }

    public String getCmiit() {
        return cmiit;
    }

    public DeviceCompat getCompat() {
        return compat;
    }

    public CustomConfigBean getCustomConfig() {
        // The fallback object is not stored, so changes made to it are lost; call setCustomConfig
        // to keep them.
        return customConfig == null ? new CustomConfigBean() : customConfig;
    }

    public CustomConfigV2 getCustomConfigV2() {
        return customConfigV2;
    }

    public String getCustom_config() {
        return custom_config;
    }

    public String getDevice_type_id() {
        return device_type_id;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIp() {
        return ip;
    }

    /**
     * getLanIp and getLan_ip read the same lan_ip field, just as setLanIp and setLan_ip both write
     * it.
     */
    public String getLanIp() {
        return lan_ip;
    }

    public String getLan_ip() {
        return lan_ip;
    }

    public String getLng() {
        return lng;
    }

    public RKDeviceLocation getLocation() {
        // As with getCustomConfig, a fresh RKDeviceLocation is returned but not stored when the
        // field is null.
        return location == null ? new RKDeviceLocation() : location;
    }

    public String getMac() {
        return mac;
    }

    public String getMaster() {
        return master;
    }

    public String getNick() {
        // Once filled, nick is kept, so later changes to typeName or id do not alter a name
        // already built. Setting nick to null or an empty string makes the next call build it
        // again.
        if (TextUtils.isEmpty(nick)) {
            // Builds the fallback and caches it. For example, an unset typeName with id "ab12345"
            // gives "Qualerix345". An id shorter than three characters throws
            // StringIndexOutOfBoundsException.
            nick = getTypeName() + (TextUtils.isEmpty(id) ? "" : id.substring(id.length() - 3, id.length()));
            this.setNick(nick);
        }

        return nick;
    }

    public String getOta() {
        return ota;
    }

    /**
     * 获取设备昵称
     */
    public String getDeviceNickName() {
        // Returns the stored nick with no fallback, so this can be null or empty where getNick
        // would build a name. After getNick has run, the two match until nick changes.
        return nick;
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

    public String getTypeName() {
        // Falls back to a fixed default name when typeName is null or empty. getNick uses this
        // value as the start of its default.
        return !TextUtils.isEmpty(typeName) ? typeName : "Qualerix";
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only id. A device can key a HashMap or HashSet only once id is
        // set, and its id must not change while it is stored there.
        return id.hashCode();
    }

    public boolean isOffline() {
        // Any state other than the two constants, "ping" included, makes both isOffline and
        // isOnline return false.
        return state.equals(DeviceState.STATE_OFFLINE);
    }

    public boolean isOnline() {
        return state.equals(DeviceState.STATE_ONLINE);
    }

    public void setBattery(DeviceBattery battery) {
        this.battery = battery;
    }

    public void setCmiit(String cmiit) {
        this.cmiit = cmiit;
    }

    public void setCompat(DeviceCompat compat) {
        this.compat = compat;
    }

    public void setCustomConfig(CustomConfigBean customConfig) {
        this.customConfig = customConfig;
    }

    public void setCustomConfigV2(CustomConfigV2 customConfigV2) {
        this.customConfigV2 = customConfigV2;
    }

    public void setCustom_config(String custom_config) {
        this.custom_config = custom_config;
    }

    public void setDevice_type_id(String device_type_id) {
        this.device_type_id = device_type_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLanIp(String lanIp) {
        this.lan_ip = lanIp;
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

    public void setNick(String nick) {
        this.nick = nick;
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

    public void setTypeInfo(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    /**
     * Sets only id. State still starts offline, and compat, customConfig and location still get
     * their empty objects from the field initializers.
     */
    public RKDevice(String id) {
        this.id = id;
    }

    /**
     * Writes straight into the one RKDevice made in its constructor, and build returns that same
     * object every time rather than a copy. Calls made after build therefore change the device
     * already handed out, and two builds from one Builder give the same instance.
     */
    public static final class Builder {
        /**
         * Fields with no Builder method, such as compat, customConfigV2, typeName and
         * custom_config, keep their initial values and must be set on the built device.
         */
        private RKDevice rkDevice;

        public Builder() {
            rkDevice = new RKDevice();
        }

        public Builder battery(DeviceBattery battery) {
            rkDevice.battery = battery;
            return this;
        }

        public RKDevice build() {
            return rkDevice;
        }

        public Builder cmiit(String cmiit) {
            rkDevice.cmiit = cmiit;
            return this;
        }

        public Builder customConfig(CustomConfigBean customConfig) {
            rkDevice.customConfig = customConfig;
            return this;
        }

        public Builder device_type_id(String device_type_id) {
            rkDevice.device_type_id = device_type_id;
            return this;
        }

        public Builder id(String id) {
            rkDevice.id = id;
            return this;
        }

        public Builder identity(String identity) {
            rkDevice.identity = identity;
            return this;
        }

        public Builder ip(String ip) {
            rkDevice.ip = ip;
            return this;
        }

        public Builder lan_ip(String lan_ip) {
            rkDevice.lan_ip = lan_ip;
            return this;
        }

        public Builder lng(String lng) {
            rkDevice.lng = lng;
            return this;
        }

        public Builder location(RKDeviceLocation location) {
            rkDevice.location = location;
            return this;
        }

        public Builder mac(String mac) {
            rkDevice.mac = mac;
            return this;
        }

        public Builder master(String master) {
            rkDevice.master = master;
            return this;
        }

        public Builder nick(String nick) {
            rkDevice.nick = nick;
            return this;
        }

        public Builder ota(String ota) {
            rkDevice.ota = ota;
            return this;
        }

        public Builder sn(String sn) {
            rkDevice.sn = sn;
            return this;
        }

        public Builder ssid(String ssid) {
            rkDevice.ssid = ssid;
            return this;
        }

        public Builder state(String state) {
            rkDevice.state = state;
            return this;
        }

        public Builder tts(String tts) {
            rkDevice.tts = tts;
            return this;
        }

        public Builder ttsList(String ttsList) {
            rkDevice.ttsList = ttsList;
            return this;
        }

        public Builder versionInfo(VersionInfo versionInfo) {
            rkDevice.versionInfo = versionInfo;
            return this;
        }
    }
}
