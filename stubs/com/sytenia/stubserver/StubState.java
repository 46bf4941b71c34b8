// In-memory state of the loopback stand-in servers: accounts, sessions and devices.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubState {
    public static final class User {
        public final String phone;
        public volatile String passwordHash;
        public final String userId;
        public final String homeId;
        /** whether the account may use the SI entry (the login's "si") */
        public volatile boolean si;

        User(String phone, String passwordHash, String userId, String homeId) {
            this.phone = phone;
            this.passwordHash = passwordHash;
            this.userId = userId;
            this.homeId = homeId;
        }
    }

    public static final class Device {
        public final String iotId;
        public final String productKey;
        public final String deviceName;
        public volatile String nickName;
        public volatile String owner;
        public final List<String> users = new ArrayList<>();
        public final JSONObject properties = new JSONObject();
        /** Fields the app's back end was given at binding (hyProductKey, platform...). */
        public final JSONObject extra = new JSONObject();
        /** 1 online, 3 offline (the gateway's status values). */
        public volatile int status = 3;

        Device(String iotId, String productKey, String deviceName) {
            this.iotId = iotId;
            this.productKey = productKey;
            this.deviceName = deviceName;
        }
    }

    private final AtomicInteger ids = new AtomicInteger(1000);
    /** phone -> user */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** phone -> last SMS code sent */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** app token -> phone */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** auth code for the IoT account -> phone */
    public final Map<String, String> authCodes = new ConcurrentHashMap<>();
    /** iotToken -> phone (IoT identity) */
    public final Map<String, String> iotTokens = new ConcurrentHashMap<>();
    /** iotId -> device */
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    /** phone -> push (MQTT) identity of the app: productKey, deviceName, deviceSecret */
    public final Map<String, JSONObject> pushIdentities = new ConcurrentHashMap<>();
    /** sceneId -> scene (as created, plus sceneId and owner) */
    public final Map<String, JSONObject> scenes = new ConcurrentHashMap<>();
    /** share code -> iotIds */
    public final Map<String, List<String>> shares = new ConcurrentHashMap<>();
    /** plug-in key -> its H5 packages as the plug-in catalogue lists them (pluginVersion, pluginPath, ...) */
    public final Map<String, com.alibaba.fastjson.JSONArray> plugins = new ConcurrentHashMap<>();
    /** app key -> the app's menu tree (its main-screen tabs: code, name, sort, icon, iconChecked, children) */
    public final Map<String, com.alibaba.fastjson.JSONArray> menus = new ConcurrentHashMap<>();
    /** product key -> the back end's product entry that a bound device's record carries (pageType, pageAddress, platform, categoryKey, categoryName...) */
    public final Map<String, JSONObject> products = new ConcurrentHashMap<>();
    /** product key -> the network-joining guide the IoT platform keeps for it (dnCopywriting, dnGuideIcon, buttonCopywriting, helpTitle, helpIcon, i18nDTO) */
    public final Map<String, JSONObject> guides = new ConcurrentHashMap<>();
    /** groupId -> room of a home: groupId, groupName, groupIcon, userId, homeId, createDate, iotIds */
    public final Map<String, JSONObject> groups = new ConcurrentHashMap<>();
    /** file name -> content, served under /files/ (plug-in packages) */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** the property services' data (PropertyBackend) */
    public final PropertyData property = new PropertyData();
    /** home QR key (good for one scan) -> homeId */
    public final Map<String, String> homeQrKeys = new ConcurrentHashMap<>();
    /** homeId -> phone of the account the home was handed to */
    public final Map<String, String> homeOwners = new ConcurrentHashMap<>();

    /** debug features the back end offers the app's test page: {featureKey, name} */
    public final com.alibaba.fastjson.JSONArray features = new com.alibaba.fastjson.JSONArray();

    /** phone -> profile the app edits (nickName, gender, avatarUrl ...) */
    public final Map<String, JSONObject> profiles = new ConcurrentHashMap<>();

    /** phone -> scenes moved from the IoT platform to the app's own back end */
    public final Map<String, com.alibaba.fastjson.JSONArray> appScenes = new ConcurrentHashMap<>();

    /** messages of the devices (iotId, eventType, messageType, body, gmtCreate, extData), as the message centre lists them */
    public final List<JSONObject> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** phone -> do-not-disturb setting of the message centre (enable, startTime, endTime) */
    public final Map<String, JSONObject> doNotDisturb = new ConcurrentHashMap<>();

    /** login code a web page shows -> "" while it waits, the phone that confirmed it, or "cancelled" */
    public final Map<String, String> pcLogins = new ConcurrentHashMap<>();

    /** phone -> Bluetooth MACs of the doors that account may open */
    public final Map<String, com.alibaba.fastjson.JSONArray> doors = new ConcurrentHashMap<>();

    /** Wi-Fi provisioning activation key the back end handed out -> phone of the account */
    public final Map<String, String> activeKeys = new ConcurrentHashMap<>();
    /** the error codes the back end explains to the app (tool/getErrCode): code, message, cMessage, guide */
    public final com.alibaba.fastjson.JSONArray errorCodes = new com.alibaba.fastjson.JSONArray();
    /** the newest app build the back end publishes (its updateinfo file): version, min_version, updates, url; empty while none is */
    public final JSONObject appRelease = new JSONObject();
    /** iotId -> the password the back end keeps for that camera (appDevice/passwordGenerate) */
    public final Map<String, String> devicePasswords = new ConcurrentHashMap<>();

    String nextId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public User addUser(String phone, String passwordHash) {
        User u = new User(phone, passwordHash, nextId("u"), nextId("h"));
        users.put(phone, u);
        return u;
    }

    public Device deviceFor(String productKey, String deviceName) {
        for (Device d : devices.values()) {
            if (d.productKey.equals(productKey) && d.deviceName.equals(deviceName)) return d;
        }
        Device d = new Device(nextId("iot"), productKey, deviceName);
        devices.put(d.iotId, d);
        return d;
    }
}
