/*
 * Builds gateway request bodies and the Authorization header value. The nested Builder fills a
 * parameter map on one request instance, and toJson serializes that map as the request body. The
 * static auth method reads the current user token and the app key, then computes an MD5 signature.
 * The signature covers version, token, client id, timestamp and app secret joined with '&'. It
 * then joins version, sign, token, client_id and time as name=value; pairs. One timestamp is
 * captured per call and used in both the signature and the header.
 */
package com.qualerix.mobile.lib.xbase.httpgw;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.app.AppCenter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HttpGWRequest extends BaseBean {

    /**
     * Holds every added parameter keyed by name. Adding an existing key again replaces its earlier
     * value.
     */
    private Map<String, Object> paramsMap;

    public HttpGWRequest() {
        paramsMap = new HashMap<>();
    }

    public static String auth() {
        // Captured once, so the time inside the signature equals the time field in the header.
        long time = System.currentTimeMillis();

        // LinkedHashMap keeps insertion order, so the header always lists version, sign, token,
        // client_id, time in that order.
        Map<String, String> authMap = new LinkedHashMap<>();
        authMap.put("version", "1.0.0");
        authMap.put("sign", sign(String.valueOf(time)));
        authMap.put("token", RKAccountCenter.getInstance().getUserToken());
        authMap.put("client_id", AppCenter.Companion.getInfo().getAppKey());
        authMap.put("time", String.valueOf(time));

        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> mapSet = authMap.entrySet();
        for (Map.Entry<String, String> entry : mapSet) {
            String paramName = entry.getKey();
            String paramValue = entry.getValue();
            sb.append(paramName);
            sb.append("=");
            sb.append(paramValue);
            // Every pair, including the last, ends with ';', giving for example
            // "version=1.0.0;sign=S;token=T;client_id=K;time=123;". A null token or key is
            // appended as the text null.
            sb.append(";");
        }

        // The auth string carries the user token, so its value is not logged
        Logger.d("HttpGWRequest authStr built");
        return sb.toString();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Joins the five fields in insertion order as name=value pairs separated by '&', with the
     * secret last, and returns the MD5Utils hash of that text.
     */
    private static String sign(String time) {
        Map<String, String> signMap = new LinkedHashMap<>();
        signMap.put("version", "1.0.0");
        signMap.put("token", RKAccountCenter.getInstance().getUserToken());
        signMap.put("client_id", AppCenter.Companion.getInfo().getAppKey());
        signMap.put("time", time);
        signMap.put("secret", AppCenter.Companion.getInfo().getAppSecret());

        StringBuilder sb = new StringBuilder();

        Set<Map.Entry<String, String>> set = signMap.entrySet();
        int index = 0;
        for (Map.Entry<String, String> entry : set) {
            // The counter skips the separator before the first pair, so the text has no leading
            // '&'. For time "123" this gives
            // "version=1.0.0&token=T&client_id=K&time=123&secret=S".
            if (index != 0) {
                sb.append("&");
            }
            String pName = entry.getKey();
            String pValue = entry.getValue();
            sb.append(pName);
            sb.append("=");
            sb.append(pValue);
            index += 1;
        }

        String md5Str = sb.toString();
        // The sign string contains the app secret, so its value is not logged
        Logger.d("HttpGWRequest signStr built");
        return MD5Utils.getMD5String(md5Str);
    }

    @Override
    public String toJson() {
        return JSONHelper.toJson(paramsMap);
    }

    /**
     * Wraps a single request created in the constructor. build returns that same instance, so
     * calling addParam after build still changes the returned request.
     */
    public static class Builder {
        private HttpGWRequest mRequest;

        private Builder() {
            mRequest = new HttpGWRequest();
        }

        public Builder addParam(String key, String value) {
            mRequest.paramsMap.put(key, value);
            return this;
        }

        public Builder addParam(String key, Map<String, String> value) {
            mRequest.paramsMap.put(key, value);
            return this;
        }

        /**
         * Overloads are picked at compile time, so a value whose static type is Object lands here.
         * All three overloads store into the same map.
         */
        public Builder addParam(String key, Object value) {
            mRequest.paramsMap.put(key, value);
            return this;
        }

        public HttpGWRequest build() {
            return mRequest;
        }


    }
}
