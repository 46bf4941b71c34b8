// In-memory state of the stand-in property services (PropertyBackend): what residents booked and posted, what the property manages.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PropertyData {
    /** userId -> visitor passes booked by that resident (bookingStatus 0 not visited, 1 visited) */
    public final Map<String, List<JSONObject>> bookings = new ConcurrentHashMap<>();
    /** userId -> fee bills (year, month, name, costNumber, isPay, payDate, paymentId, state) */
    public final Map<String, List<JSONObject>> bills = new ConcurrentHashMap<>();
    /** the product catalogue (productKey, appProductName, netType, platform, ...) */
    public final List<JSONObject> products = new CopyOnWriteArrayList<>();
    /** productKey -> its manuals (model, name, fileUrl) */
    public final Map<String, List<JSONObject>> manuals = new ConcurrentHashMap<>();
    /** manual file name -> how often it was downloaded */
    public final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    /** the zones of the projects, which the grant tree is built from (id, name, proId; pid: the parent zone, "0" at the top; pids: "[0],[parent],...") */
    public final List<JSONObject> zones = new CopyOnWriteArrayList<>();
    /** the property's notices (type 1) and announcements (type 2) to residents: id, type, title, content, cover, publicTime */
    public final List<JSONObject> notices = new CopyOnWriteArrayList<>();
    /** the feedback problem types (protype, prodesc) */
    public final List<JSONObject> feedbackTypes = new CopyOnWriteArrayList<>();
    /** feedback records as sent (lxfs = contact phone) */
    public final List<JSONObject> feedback = new CopyOnWriteArrayList<>();
    /** userId -> the staff pass code last handed out (shown as a QR code at the gates) */
    public final Map<String, String> staffQrCodes = new ConcurrentHashMap<>();
    /** the smart-electric gateways of the projects (id, projectId, nickname, deviceName, productKey) */
    public final List<JSONObject> electricGateways = new CopyOnWriteArrayList<>();
    /** the devices bound through the property system (as the bind request gave them, plus iotId and userId) */
    public final List<JSONObject> boundDevices = new CopyOnWriteArrayList<>();
    /** the area tree of the provinces that hold projects (areaName, areaCode, children: cities, their children: areas) */
    public final List<JSONObject> areas = new CopyOnWriteArrayList<>();
    /** the projects offered to residents (id, projectName, province, city, area as area codes; nodes: its stages, nodeId, name, sort, status 0 not begun, 1 under way, 2 done) */
    public final List<JSONObject> projects = new CopyOnWriteArrayList<>();
    /** neighbour-circle posts, newest first (id, userId, content, praises, comments) */
    public final List<JSONObject> posts = new CopyOnWriteArrayList<>();
}
