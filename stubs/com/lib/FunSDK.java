// Stand-in for the XM FunSDK's native entry (cameras are not rebuilt): keeps registered listeners and records every device request; no device answers.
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
}
