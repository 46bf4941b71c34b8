// In-memory state of the loopback stand-in servers: accounts, sessions and devices, starting from the plain data of data.json (StubServer reads it).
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

    /** category key -> the properties of the thing model that the category's products share (identifier, name, accessMode, dataType) */
    public final JSONObject thingModels = new JSONObject();
    /** the help page's questions and answers (id, faqType, faqTitle, faqContent) */
    public final com.alibaba.fastjson.JSONArray faq = new com.alibaba.fastjson.JSONArray();
    /** phone -> the help feedback that account sent (contacts, content, createDate) */
    public final Map<String, com.alibaba.fastjson.JSONArray> helpFeedback = new ConcurrentHashMap<>();

    /** what the back end gives a new account's home: its zones, a smart-electric gateway, a door and a bill (the data file's "home") */
    volatile JSONObject home;

    /**
     * Takes the plain data the back end starts with (StubServer's data.json): the product
     * catalogue, the feedback problem types, the area tree and its projects, what a new account's
     * home holds, the thing models, the help page's questions, the products' manuals, the files served as
     * they are (a manual's file, a firmware release's notes: text, or JSON written out as its text), and the plug-ins (a product's page is the
     * plug-in of its pageAddress), each a placeholder page made from its key and name, served under
     * /files/ from baseUrl, as the H5 pages are under their paths.
     */
    void load(JSONObject data, String baseUrl) throws java.io.IOException {
        for (JSONObject product : data.getJSONArray("products").toJavaList(JSONObject.class)) {
            for (Map.Entry<String, Object> field : data.getJSONObject("productDefaults").entrySet()) product.putIfAbsent(field.getKey(), field.getValue());
            property.products.add(product);
        }
        property.feedbackTypes.addAll(data.getJSONArray("feedbackTypes").toJavaList(JSONObject.class));
        property.areas.addAll(data.getJSONArray("areas").toJavaList(JSONObject.class));
        property.projects.addAll(data.getJSONArray("projects").toJavaList(JSONObject.class));
        // the projects' zones, the property's notices, and each app's menu tree (its main-screen tabs)
        property.zones.addAll(data.getJSONArray("zones").toJavaList(JSONObject.class));
        property.notices.addAll(data.getJSONArray("notices").toJavaList(JSONObject.class));
        for (Map.Entry<String, Object> menu : data.getJSONObject("menus").entrySet()) menus.put(menu.getKey(), (com.alibaba.fastjson.JSONArray) menu.getValue());
        home = data.getJSONObject("home");
        thingModels.putAll(data.getJSONObject("thingModels"));
        faq.addAll(data.getJSONArray("faq"));
        for (Map.Entry<String, Object> manuals : data.getJSONObject("manuals").entrySet()) {
            property.manuals.put(manuals.getKey(), new java.util.concurrent.CopyOnWriteArrayList<>(((com.alibaba.fastjson.JSONArray) manuals.getValue()).toJavaList(JSONObject.class)));
        }
        for (Map.Entry<String, Object> file : data.getJSONObject("files").entrySet()) files.put(file.getKey(), String.valueOf(file.getValue()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        for (JSONObject page : data.getJSONArray("h5Pages").toJavaList(JSONObject.class)) files.put(page.getString("path"), placeholder(page.getString("name")));
        List<JSONObject> pages = data.getJSONArray("plugins").toJavaList(JSONObject.class);
        for (JSONObject product : property.products) {
            if (product.getString("pageAddress") != null) pages.add(new JSONObject(Map.of("pluginKey", product.getString("pageAddress"), "name", product.getString("appProductName"))));
        }
        for (JSONObject plugin : pages) {
            String key = plugin.getString("pluginKey");
            String name = plugin.getString("name");
            // the installer unpacks "source" into the pages' root and any other key into a folder of
            // that name; a page is <key>/<pluginPackage>/<pluginIndex> there
            java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                out.putNextEntry(new java.util.zip.ZipEntry(key + "/index.html"));
                out.write(placeholder(name));
            }
            files.put(key + ".zip", zip.toByteArray());
            JSONObject entry = new JSONObject();
            entry.put("pluginVersion", "1");
            entry.put("pluginPackage", key);
            entry.put("pluginIndex", "index.html");
            entry.put("defaultHtml", true);
            entry.put("pluginPath", baseUrl + "/files/" + key + ".zip");
            try {
                entry.put("md5", String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(zip.toByteArray()))));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
            list.add(entry);
            plugins.put(key, list);
        }
    }

    private static byte[] placeholder(String name) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The catalogue's entry for the product key (a bound device's record carries it), or null. */
    public JSONObject product(String productKey) {
        for (JSONObject product : property.products) {
            if (product.getString("productKey").equals(productKey)) return product;
        }
        return null;
    }

    String nextId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public User addUser(String phone, String passwordHash) {
        User u = new User(phone, passwordHash, nextId("u"), nextId("h"));
        users.put(phone, u);
        if (home == null) return u;
        // the account's home, as the back end sets one up: its zones, the project's gateway, a door
        // the account may open and a bill for its house
        for (JSONObject template : home.getJSONArray("zones").toJavaList(JSONObject.class)) {
            JSONObject zone = template.clone();
            zone.put("id", u.homeId + "-" + zone.getString("id"));
            zone.put("proId", u.homeId);
            property.zones.add(zone);
        }
        JSONObject gateway = home.getJSONObject("gateway").clone();
        gateway.put("id", nextId("g"));
        gateway.put("projectId", u.homeId);
        property.electricGateways.add(gateway);
        doors.put(phone, new com.alibaba.fastjson.JSONArray(new ArrayList<>(List.of(home.getString("door")))));
        JSONObject bill = home.getJSONObject("bill").clone();
        bill.put("paymentId", ids.incrementAndGet());
        property.bills.put(u.userId, new java.util.concurrent.CopyOnWriteArrayList<>(List.of(bill)));
        return u;
    }

    /**
     * A device of the catalogue bound to the account, as the account's earlier binding left it on
     * the back end: owned and used by the account, named after its product, running its product's
     * firmware, online.
     */
    public Device bind(String phone, String productKey, String deviceName) {
        JSONObject product = product(productKey);
        if (product == null || !users.containsKey(phone)) throw new IllegalArgumentException("no product " + productKey + " or no account " + phone);
        // the app binds a door light (platform 10) with its MAC, and an XM (2), Lechange (3) or Tuya (11)
        // camera with its serial or Tuya device id, its device name, as its iotId; the camera's adding
        // left it in its vendor's cloud too: XM's and Lechange's under the account, Tuya's in the
        // Tuya home of the account's home
        int platform = product.getIntValue("platform");
        if (platform == 10 || platform == 2 || platform == 3 || platform == 11) devices.putIfAbsent(deviceName, new Device(deviceName, productKey, deviceName));
        if (platform == 2) vendorCloud("xm").put(deviceName, phone);
        if (platform == 3) vendorCloud("lechange").put(deviceName, phone);
        if (platform == 11) vendorCloud("tuya").put(deviceName, VendorApi.tuyaHome(this, users.get(phone).homeId));
        Device d = deviceFor(productKey, deviceName);
        d.owner = phone;
        if (!d.users.contains(phone)) d.users.add(phone);
        d.nickName = product.getString("appProductName");
        d.extra.put("deviceName", deviceName);
        d.extra.put("firmwareVersion", product.getString("firmwareVersion"));
        d.status = 1;
        return d;
    }

    /**
     * A vendor cloud's record of the cameras added to it, by their id there (a serial, a Tuya device
     * id): the account that added it (XM, Lechange) or its Tuya home (Tuya). A JDK map in the system
     * properties, shared with the vendor SDKs' stand-ins, which run in Robolectric's class loader
     * where the runner's back end does not.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, String> vendorCloud(String vendor) {
        return (Map<String, String>) System.getProperties().computeIfAbsent("stubs.vendorCloud." + vendor, k -> new ConcurrentHashMap<String, String>());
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
