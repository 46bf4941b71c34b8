package com.smart.lock.action;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request/reply exchange with the lock back-up server: subclasses build the request
 * (JsonTransPackage) and read the reply (transParse).
 */
public abstract class AbstractTransaction {
    protected String url;

    protected abstract String transPackage();

    protected abstract Map<String, Object> JsonTransPackage();

    protected abstract boolean transParse(InputStream instreams, TransType transType);

    /** Adds the fields every request carries (the send time). */
    protected void initParamData(Map<String, Object> param) {
        param.put("timestamp", System.currentTimeMillis());
    }

    protected String readInputStream(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        try {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The reply as JSON, or null when it is none. */
    protected JSONObject processResult(String result) {
        if (result == null) {
            return null;
        }
        try {
            return new JSONObject(result);
        } catch (JSONException e) {
            return null;
        }
    }
}
