// Stand-in for the iLifeSmart local-network SDK: SSID from Android, settings kept in preferences, Wi-Fi pairing broadcasts recorded (devices are not rebuilt).
package com.ilifesmart.ha.webapp.scorpio;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LSNStub {
    /** Every pairing request made, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static Context appContext;
    private static volatile boolean airKissRunning;
    private static volatile boolean espTouchRunning;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    private static JSONObject result(int code, String msg) {
        JSONObject r = new JSONObject();
        try {
            r.put("code", code);
            r.put("msg", msg);
        } catch (JSONException ignored) {
            // fixed keys
        }
        return r;
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("lsn_persistent", Context.MODE_PRIVATE);
    }

    public static void getSSID(Context context, JSONObject args, LSNCallback callback) {
        String ssid = "";
        if (appContext != null) {
            WifiManager wm = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            if (info != null && info.getSSID() != null) ssid = info.getSSID().replace("\"", "");
        }
        JSONObject r = result(0, "ok");
        try {
            r.put("ssid", ssid);
        } catch (JSONException ignored) {
            // fixed key
        }
        callback.onFinish(r);
    }

    /**
     * Only records the request and marks AirKiss as running, so no AirKiss packets are sent and no
     * device joins the network, unlike the SDK.
     */
    public static void startWifiAirKissConfig(Context context, JSONObject args, LSNCallback callback) {
        requests.add("airkiss start " + args);
        airKissRunning = true;
        callback.onFinish(result(0, "started"));
    }

    public static void stopWifiAirKissConfig(Context context, JSONObject args, LSNCallback callback) {
        requests.add("airkiss stop");
        airKissRunning = false;
        callback.onFinish(result(0, "stopped"));
    }

    public static void retrieveWifiAirKissConfig(Context context, JSONObject args, LSNCallback callback) {
        JSONObject r = result(0, airKissRunning ? "running" : "idle");
        callback.onFinish(r);
    }

    public static void startWifiEspTouchConfig(Context context, JSONObject args, LSNCallback callback) {
        requests.add("esptouch start " + args);
        espTouchRunning = true;
        callback.onFinish(result(0, "started"));
    }

    public static void stopWifiEspTouchConfig(Context context, JSONObject args, LSNCallback callback) {
        requests.add("esptouch stop");
        espTouchRunning = false;
        callback.onFinish(result(0, "stopped"));
    }

    public static void retrieveWifiEspTouchConfig(Context context, JSONObject args, LSNCallback callback) {
        callback.onFinish(result(0, espTouchRunning ? "running" : "idle"));
    }

    public static void savePersistentConfig(Context context, JSONObject config, LSNCallback callback) {
        if (appContext == null || config == null) {
            callback.onFinish(result(-1, appContext == null ? "not initialised" : "no config"));
            return;
        }
        SharedPreferences.Editor e = prefs().edit();
        for (Iterator<String> it = config.keys(); it.hasNext(); ) {
            String k = it.next();
            e.putString(k, String.valueOf(config.opt(k)));
        }
        e.apply();
        callback.onFinish(result(0, "saved"));
    }

    public static void retrievePersistentConfig(Context context, JSONObject args, LSNCallback callback) {
        if (appContext == null) {
            callback.onFinish(result(-1, "not initialised"));
            return;
        }
        JSONObject r = result(0, "ok");
        JSONObject config = new JSONObject();
        try {
            for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) config.put(e.getKey(), e.getValue());
            r.put("config", config);
        } catch (JSONException ignored) {
            // string keys
        }
        callback.onFinish(r);
    }
}
