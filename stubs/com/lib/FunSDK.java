// Stand-in for the XM FunSDK's native entry (cameras are not rebuilt): keeps registered listeners and records every device request; the XM cloud answers a camera's state (online when an adding registered it: StubState.vendorCloud), no device answers.
package com.lib;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class FunSDK {
    /** Every device request made, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static final Map<Integer, IFunSDKResult> USERS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT = new AtomicInteger(1);

    public static int RegUser(IFunSDKResult user) {
        int id = NEXT.getAndIncrement();
        USERS.put(id, user);
        return id;
    }

    public static void UnRegUser(int id) {
        USERS.remove(id);
    }

    /** The id of a registered user, registering it when the given id is not (or no longer) its own. */
    public static int GetId(int id, IFunSDKResult user) {
        if (USERS.get(id) == user) return id;
        return RegUser(user);
    }

    public static int DevCmdGeneral(int user, String devSn, int cmd, String name, int channel, int timeout, byte[] data, int param, int seq) {
        requests.add("cmd " + devSn + " " + cmd + " " + name + (data == null ? "" : " " + new String(data)));
        return 0;
    }

    public static int DevSetConfigByJson(int user, String devSn, String name, String json, int channel, int timeout, int seq) {
        requests.add("setConfig " + devSn + " " + name + " " + json);
        return 0;
    }

    public static int DevSetLocalPwd(String devSn, String user, String password) {
        requests.add("localPwd " + devSn + " " + user);
        return 0;
    }

    public static int DevCheckUpgrade(int user, String devSn, int seq) {
        requests.add("checkUpgrade " + devSn);
        return 0;
    }

    public static int MediaLocRecordPlay(int user, String path, Object view, int seq) {
        requests.add("playLocal " + path);
        return 0;
    }

    /** Hands a device's answer to the registered user, as the native SDK posts its results; a test plays the camera through it. */
    public static int answer(int user, android.os.Message msg, MsgContent content) {
        IFunSDKResult r = USERS.get(user);
        return r == null ? -1 : r.OnFunSDKResult(msg, content);
    }

    /** The cloud's answer comes on the main thread, as the native SDK posts its results: arg1 1 online, 0 offline. */
    public static int SysGetDevState(int user, String devSn, int seq) {
        requests.add("devState " + devSn);
        android.os.Message msg = android.os.Message.obtain();
        msg.what = EUIMSG.SYS_GET_DEV_STATE;
        msg.arg1 = devSn != null && com.sytenia.stubserver.StubState.vendorCloud("xm").containsKey(devSn) ? 1 : 0;
        MsgContent content = new MsgContent();
        content.seq = seq;
        content.str = devSn;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> answer(user, msg, content));
        return 0;
    }

    public static int DevLogin(int user, String devSn, String devUser, String devPwd, int seq) {
        requests.add("login " + devSn + " " + devUser);
        return 0;
    }

    public static int DevGetConfigByJson(int user, String devSn, String name, int len, int channel, int timeout, int seq) {
        requests.add("getConfig " + devSn + " " + name + " " + channel);
        return 0;
    }

    public static int DevGetChnName(int user, String devSn, String devUser, String devPwd, int seq) {
        requests.add("chnName " + devSn);
        return 0;
    }

    public static int DevPTZControl(int user, String devSn, int channel, int cmd, int stop, int speed, int seq) {
        requests.add("ptz " + devSn + " " + channel + " " + cmd + " " + stop);
        return 0;
    }

    public static int MpsLinkDevice(int user, String devSn, String devUser, String devPwd, String devName, int seq) {
        requests.add("mpsLink " + devSn);
        return 0;
    }

    public static int MpsUnLinkDevice(int user, String devSn, int seq) {
        requests.add("mpsUnLink " + devSn);
        return 0;
    }

    public static int DevStartWifiConfig(int user, String ssid, String data, String info, String gateway, int type, int isBroad, String mac, int timeout) {
        requests.add("wifiConfig " + ssid + " " + type);
        return 0;
    }

    public static void DevStopWifiConfig() {
        requests.add("wifiConfigStop");
    }

    /** Opens a live stream; the returned handle names the player in the other Media calls. */
    public static int MediaRealPlay(int user, String devSn, int channel, int streamType, Object view, int seq) {
        requests.add("realPlay " + devSn + " " + channel + " " + streamType);
        return NEXT.getAndIncrement();
    }

    public static int MediaStop(int player) {
        requests.add("mediaStop " + player);
        return 0;
    }

    public static int MediaPause(int player, int pause, int seq) {
        requests.add("mediaPause " + player + " " + pause);
        return 0;
    }

    public static int MediaSetSound(int player, int volume, int seq) {
        requests.add("sound " + player + " " + volume);
        return 0;
    }

    public static int MediaSnapImage(int player, String path, int seq) {
        requests.add("snap " + player + " " + path);
        return 0;
    }

    public static int MediaStartRecord(int player, String path, int seq) {
        requests.add("record " + player + " " + path);
        return 0;
    }

    public static int MediaStopRecord(int player, int seq) {
        requests.add("recordStop " + player);
        return 0;
    }

    public static int DevStarTalk(int user, String devSn, int seq) {
        requests.add("talk " + devSn);
        return NEXT.getAndIncrement();
    }

    public static int DevStopTalk(int talk) {
        requests.add("talkStop " + talk);
        return 0;
    }

    public static int DevFindFile(int user, String devSn, String fileType, int channel, long start, long end, int max, int timeout, int seq) {
        requests.add("findFile " + devSn + " " + fileType);
        return 0;
    }

    /** Starts or stops sending the phone's microphone on an open talk. */
    public static int DevTalkSending(int talk, boolean sending) {
        requests.add("talkSending " + talk + " " + sending);
        return 0;
    }
}
