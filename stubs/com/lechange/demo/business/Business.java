// Stand-in for the Lechange demo business layer (cameras and the Lechange cloud are not rebuilt): the account's cameras, those bound here and those an earlier adding left in the cloud (StubState.vendorCloud), one channel each; device operations fail.
package com.lechange.demo.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.lechange.demo.business.entity.ChannelInfo;
import com.lechange.opensdk.api.bean.CheckDeviceBindOrNot;
import com.lechange.opensdk.api.bean.DeviceOnline;
import com.sytenia.stubserver.StubState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Business {
    /** Code for a device that does not answer on this machine. */
    public static final int DEVICE_UNREACHABLE = -1;
    private static final Business INSTANCE = new Business();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, ChannelInfo> channels = new ConcurrentHashMap<>();
    public String appId;
    public String appSecret;
    public String host;

    public static class RetObject {
        public int mErrorCode;
        public String mMsg;
        public Object resp;

        RetObject(int code, String msg, Object resp) {
            mErrorCode = code;
            mMsg = msg;
            this.resp = resp;
        }
    }

    public static Business getInstance() {
        return INSTANCE;
    }

    public void init(String appId, String appSecret, String host) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.host = host;
    }

    private static void send(Handler handler, int what, Object obj) {
        handler.obtainMessage(what, obj).sendToTarget();
    }

    private static RetObject ok(Object resp) {
        return new RetObject(0, "", resp);
    }

    private static RetObject unreachable(String what) {
        return new RetObject(DEVICE_UNREACHABLE, what + ": device not reachable", null);
    }

    /** The channels of the account's cameras, those of the cloud's record among them. */
    private Map<String, ChannelInfo> channels() {
        for (String sn : StubState.vendorCloud("lechange").keySet()) channels.computeIfAbsent(sn, k -> new ChannelInfo(k, 0));
        return channels;
    }

    /**
     * Always succeeds without contacting the Lechange cloud. The key is ignored, and the camera's
     * one channel is added at once, so getChannelList and checkBindOrNot see it straight away.
     */
    public void bindDevice(String sn, String key, Handler handler, Context context) {
        requests.add("bind " + sn);
        channels.put(sn, new ChannelInfo(sn, 0));
        send(handler, 0, ok(null));
    }

    public void unBindDeviceInfo(String sn, Handler handler, Context context) {
        requests.add("unBindDeviceInfo " + sn);
        send(handler, DEVICE_UNREACHABLE, "unBindDeviceInfo: device not reachable");
    }

    public void checkBindOrNot(String sn, Handler handler, Context context) {
        CheckDeviceBindOrNot.Response r = new CheckDeviceBindOrNot.Response();
        r.data.isBind = channels().containsKey(sn);
        r.data.isMine = r.data.isBind;
        send(handler, 0, ok(r));
    }

    public void checkOnline(String sn, Handler handler, Context context) {
        // The answer's onLine keeps its default "0", so every camera reads offline here, whereas
        // the demo layer asks the Lechange cloud.
        DeviceOnline.Response r = new DeviceOnline.Response();
        r.data.deviceId = sn;
        send(handler, 0, ok(r));
    }

    public void getChannelList(Handler handler, Context context) {
        send(handler, 0, ok(new ArrayList<>(channels().values())));
    }

    /**
     * Shared and authorised device lists are always empty in this stub.
     */
    public void getSharedDeviceList(Handler handler, Context context) {
        send(handler, 0, ok(new ArrayList<ChannelInfo>()));
    }

    public void getBeAuthDeviceList(Handler handler, Context context) {
        send(handler, 0, ok(new ArrayList<ChannelInfo>()));
    }

    public ChannelInfo getChannel(String uuid) {
        for (ChannelInfo c : channels().values()) if (c.getUuid().equals(uuid)) return c;
        return null;
    }

    public ChannelInfo getChannelBySN(String sn) {
        return sn == null ? null : channels().get(sn);
    }

    public void getDeviceInfo(String uuid, Handler handler, Context context) {
        ChannelInfo c = getChannel(uuid);
        Bundle b = new Bundle();
        if (c == null) {
            send(handler, DEVICE_UNREACHABLE, b);
            return;
        }
        b.putInt("alarmStatus", c.getAlarmStatus());
        send(handler, 0, b);
    }

    /**
     * Only the alarm status kept in this stub changes; no camera or cloud is told.
     */
    public void modifyAlarmStatus(boolean enable, String uuid, Handler handler, Context context) {
        ChannelInfo c = getChannel(uuid);
        if (c == null) {
            send(handler, DEVICE_UNREACHABLE, unreachable("modifyAlarmStatus"));
            return;
        }
        c.setAlarmStatus(enable ? 1 : 0);
        send(handler, 0, ok(null));
    }

    public void recoverSDCard(String uuid, Handler handler, Context context) {
        requests.add("recoverSDCard " + uuid);
        send(handler, DEVICE_UNREACHABLE, "recoverSDCard: device not reachable");
    }

    public void breathingLightStatus(String deviceCode, Handler handler, Context context) {
        send(handler, DEVICE_UNREACHABLE, "breathingLightStatus: device not reachable");
    }

    public void modifyBreathingLightStatus(String status, String uuid, Handler handler, Context context) {
        requests.add("breathingLight " + uuid + " " + status);
        send(handler, DEVICE_UNREACHABLE, "modifyBreathingLightStatus: device not reachable");
    }

    public void frameReverseStatus(String uuid, Handler handler, Context context) {
        send(handler, DEVICE_UNREACHABLE, "frameReverseStatus: device not reachable");
    }

    public void modifyFrameReverseStatus(String status, String uuid, Handler handler, Context context) {
        requests.add("frameReverse " + uuid + " " + status);
        send(handler, DEVICE_UNREACHABLE, "modifyFrameReverseStatus: device not reachable");
    }

    /** No camera answers a LAN search here: -2 (not found). */
    public void searchDevice(String condition, int timeoutMs, Handler handler) {
        requests.add("search " + condition);
        send(handler, -2, null);
    }

    public void initDevice(String mac, String key, Handler handler) {
        requests.add("init " + mac);
        send(handler, DEVICE_UNREACHABLE, "initDevice: device not reachable");
    }

    public void initDeviceByIP(String mac, String ip, String key, Handler handler) {
        requests.add("initByIP " + mac + " " + ip);
        send(handler, DEVICE_UNREACHABLE, "initDeviceByIP: device not reachable");
    }

    public int checkPwdValidity(String deviceId, String pwd, Context context) {
        requests.add("checkPwd " + deviceId);
        return DEVICE_UNREACHABLE;
    }
}
