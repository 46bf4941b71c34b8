// Stand-in for the app back end's Wi-Fi provisioning endpoints (product guide, the scanned code's product, activation key, device registration), answered from StubState; the DL firmware files are StubServer's /upgrade/.
package com.sytenia.stubserver;

import static com.sytenia.stubserver.AppBackend.answer;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

final class ConfigApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private ConfigApi() {
    }

    /** The answer to path, or null when it is not one of these endpoints. */
    static JSONObject handle(StubState state, String path, String phone, JSONObject body) {
        switch (path) {
            case "rest/appProduct/getProductByPK": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONObject product = state.product(body.getString("productKey"));
                if (product == null) return answer(404, "no such product", null);
                // the provisioning guide's steps (none for a product without a guide)
                JSONObject data = new JSONObject(new java.util.LinkedHashMap<>(product));
                data.putIfAbsent("guid", new com.alibaba.fastjson.JSONArray());
                return answer(200, "ok", data);
            }
            case "rest/appProduct/getProductByMcode":
            case "ibs/sysProduct/detail": {
                if (phone == null) return answer(401, "not signed in", null);
                // a scanned code's product: by its mcode, or by its product key (the app's or the hy platform's)
                String mcode = body.getString("mcode");
                String key = body.getString("productKey");
                for (JSONObject product : state.property.products) {
                    if (mcode != null ? !mcode.equals(product.getString("mcode"))
                            : key == null || !key.equals(product.getString("productKey")) && !key.equals(product.getString("hyProductKey"))) continue;
                    JSONObject data = new JSONObject(new java.util.LinkedHashMap<>(product));
                    // the old lookup by mcode names the product's platform iotPackage
                    if (path.startsWith("rest/")) data.put("iotPackage", product.get("platform"));
                    return answer(200, "ok", data);
                }
                return answer(404, "no such product", null);
            }
            case "rest/appDevice/getIotActiveKey": {
                if (phone == null) return answer(401, "not signed in", null);
                // the app hands the key to the provisioning library as a number
                String key = String.valueOf(100000 + RANDOM.nextInt(900000));
                state.activeKeys.put(key, phone);
                JSONObject data = new JSONObject();
                data.put("activeKey", key);
                data.put("expirationTime", System.currentTimeMillis() + 10 * 60 * 1000);
                return answer(200, "ok", data);
            }
            case "rest/appDevice/checkIotActiveKey": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONObject params = body.getJSONObject("params");
                String key = params == null ? null : params.getString("activeKey");
                if (key == null || !phone.equals(state.activeKeys.get(key))) return answer(404, "no such key", null);
                // whether a device came online with the key: no device reaches this stand-in
                return answer(200, "ok", false);
            }
            case "rest/appDevice/registerDevice": {
                if (phone == null) return answer(401, "not signed in", null);
                JSONObject params = body.getJSONObject("params");
                JSONObject request = body.getJSONObject("request");
                if (params == null || params.getString("productKey") == null || params.getString("deviceName") == null) {
                    return answer(400, "productKey and deviceName are required", null);
                }
                StubState.Device d = state.deviceFor(params.getString("productKey"), params.getString("deviceName"));
                if (request != null && request.getString("platform") != null) d.extra.put("platform", request.getString("platform"));
                JSONObject data = new JSONObject();
                data.put("iotId", d.iotId);
                data.put("productKey", d.productKey);
                data.put("deviceName", d.deviceName);
                return answer(200, "ok", data);
            }
            default:
                return null;
        }
    }
}
