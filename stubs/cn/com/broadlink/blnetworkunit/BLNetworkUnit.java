// Stand-in for the Broadlink pass-through unit (native, not served; devices are not rebuilt): records what was sent; no device answers.
package cn.com.broadlink.blnetworkunit;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BLNetworkUnit {
    /** Result code for a device that did not answer. */
    public static final int RESULT_NO_ANSWER = -1;
    private static BLNetworkUnit instance;
    public final List<String> sent = new CopyOnWriteArrayList<>();

    public static synchronized BLNetworkUnit getInstanceBlNetworkUnit(Context context, String imei) {
        if (instance == null) instance = new BLNetworkUnit();
        return instance;
    }

    private static String hex(byte[] data) {
        StringBuilder s = new StringBuilder();
        if (data != null) for (byte b : data) s.append(String.format("%02x", b));
        return s.toString();
    }

    private SendDataResultInfo noAnswer() {
        SendDataResultInfo r = new SendDataResultInfo();
        r.resultCode = RESULT_NO_ANSWER;
        return r;
    }

    public SendDataResultInfo sendData(String mac, byte[] data, int localTimeout, int remoteTimeout, int repeat) {
        sent.add(mac + " " + hex(data));
        return noAnswer();
    }

    public SendDataResultInfo oldSendData(String mac, byte[] data, int command, int localTimeout, int remoteTimeout, int repeat) {
        sent.add(mac + " " + command + " " + hex(data));
        return noAnswer();
    }

    /** Shuts the unit down: what it recorded is dropped and the next getInstanceBlNetworkUnit makes a new one. */
    public void networkDestory() {
        sent.clear();
        synchronized (BLNetworkUnit.class) {
            if (instance == this) instance = null;
        }
    }
}
