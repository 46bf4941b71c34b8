// Small JSON-over-HTTP helper the SDK stand-ins use to reach the loopback stand-in server.
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a JSON body and parses the reply, reading the error stream on status 400 or above; an
 * empty error reply throws IOException, and a reply lacking "code" gets the HTTP status there.
 */
public final class StubHttp {
    public static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-sdk-io");
        t.setDaemon(true);
        return t;
    });

    private StubHttp() {
    }

    /** POSTs a JSON body and returns the parsed JSON answer. */
    public static JSONObject postJson(String url, Object body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(15000);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream o = c.getOutputStream()) {
            o.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
        }
        int status = c.getResponseCode();
        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream i = in) {
                byte[] b = new byte[8192];
                for (int n; (n = i.read(b)) > 0; ) buf.write(b, 0, n);
            }
        }
        String text = buf.toString("UTF-8");
        if (status >= 400 && text.isEmpty()) throw new IOException("HTTP " + status + " from " + url);
        JSONObject json = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
        if (!json.containsKey("code")) json.put("code", status);
        return json;
    }
}
