// Stand-in for the Broadlink network SDK (native, not served; devices are not rebuilt): keeps the licence given, never accepts it, records each command.
package cn.com.broadlink.blnetwork;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BLNetwork {
    private static BLNetwork instance;
    /** Every command the app dispatched (its JSON). */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public String license;
    public String typeLicense;
    private final String data;
    private final String imei;

    private BLNetwork(String data, String imei) {
        this.data = data;
        this.imei = imei;
    }

    public static synchronized BLNetwork getInstanceBLNetwork(String data, String imei) {
        if (instance == null) instance = new BLNetwork(data, imei);
        return instance;
    }

    public String requestDispatch(String request) {
        requests.add(request);
        JSONObject answer = new JSONObject();
        try {
            JSONObject in = new JSONObject(request);
            String command = in.optString("command");
            answer.put("api_id", in.optInt("api_id"));
            answer.put("command", command);
            if ("network_init".equals(command)) {
                license = in.optString("license");
                typeLicense = in.optString("type_license");
                answer.put("code", -1);
                answer.put("msg", "license not accepted");
            } else {
                answer.put("code", -1);
                answer.put("msg", "network not initialised");
            }
        } catch (JSONException e) {
            try {
                answer.put("code", -1);
                answer.put("msg", "bad request");
            } catch (JSONException ignored) {
                // a fixed key and value
            }
        }
        return answer.toString();
    }
}
