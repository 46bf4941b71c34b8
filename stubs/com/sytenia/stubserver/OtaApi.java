// Stand-in for the IoT platform's firmware-update paths (query, upgrade, progress), answered from a device's firmware in StubState.
package com.sytenia.stubserver;

import static com.sytenia.stubserver.AppBackend.answer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class OtaApi {
    private OtaApi() {
    }

    /**
     * A device's firmware sits in its extra fields: firmwareVersion (running), newFirmwareVersion and
     * firmwareDesc (the release the platform offers). The answer to path as {code, message, data}, or
     * null when it is not one of these paths.
     */
    static JSONObject handle(StubState state, String path, String identity, StubState.Device device, JSONObject params) {
        switch (path) {
            case "/thing/ota/info/queryByUser": {
                if (device == null || !device.users.contains(identity)) return answer(404, "device not bound", null);
                JSONObject info = new JSONObject();
                info.put("iotId", device.iotId);
                info.put("currentVersion", device.extra.getString("firmwareVersion"));
                String offered = device.extra.getString("newFirmwareVersion");
                info.put("version", offered == null ? device.extra.getString("firmwareVersion") : offered);
                info.put("desc", device.extra.getString("firmwareDesc"));
                return answer(200, "success", info);
            }
            case "/thing/ota/batchUpgradeByUser": {
                JSONArray ids = params.getJSONArray("iotIds");
                for (int i = 0; ids != null && i < ids.size(); i++) {
                    StubState.Device d = state.devices.get(ids.getString(i));
                    if (d == null || !identity.equals(d.owner)) return answer(403, "not the device manager", null);
                    if (d.extra.getString("newFirmwareVersion") == null) return answer(400, "no firmware to upgrade to", null);
                }
                // the stand-in device takes the new firmware at once
                for (int i = 0; ids != null && i < ids.size(); i++) {
                    StubState.Device d = state.devices.get(ids.getString(i));
                    d.extra.put("firmwareVersion", d.extra.remove("newFirmwareVersion"));
                }
                return answer(200, "success", ids);
            }
            case "/thing/ota/progress/getByUser": {
                if (device == null || !device.users.contains(identity)) return answer(404, "device not bound", null);
                boolean done = String.valueOf(params.getString("version")).equals(device.extra.getString("firmwareVersion"));
                JSONObject progress = new JSONObject();
                progress.put("iotId", device.iotId);
                // 4 upgraded, 1 upgrading
                progress.put("upgradeStatus", done ? 4 : 1);
                progress.put("step", done ? 100 : 0);
                return answer(200, "success", progress);
            }
            default:
                return null;
        }
    }
}
