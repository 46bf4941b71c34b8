// Loopback stand-in server for the clouds the app talks to: the app's own back end ("/") and its H5 pages ("/h5/"), its files ("/files/"), the Aliyun IoT API gateway ("/gw/") and the intercom server ("/icloud/").
package com.sytenia.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private final HttpServer server;
    public final StubState state = new StubState();
    private final AppBackend backend = new AppBackend(state);
    private final IotGateway gateway = new IotGateway(state);
    public final IntercomServer intercom = new IntercomServer(state);

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/files/", ex -> sendFile(ex, state.files.get(ex.getRequestURI().getPath().substring("/files/".length()))));
        server.createContext("/icloud/", intercom);
        server.createContext("/gw/", ex -> reply(ex, gateway.handle(ex.getRequestURI().getPath().substring(3), readJson(ex))));
        server.createContext("/hyapp/cpsms/down", ex -> PropertyBackend.serveFile(ex, state));
        // the firmware files the vendor publishes (release notes .cfg and images), kept under "upgrade/...",
        // and the files the app uploads by path (the locks' databases), kept under "iot/..."
        // and the back end's H5 pages, kept under "h5/..."
        for (String dir : new String[]{"/upgrade/", "/iot/", "/h5/"}) {
            server.createContext(dir, ex -> sendFile(ex, state.files.get(ex.getRequestURI().getPath().substring(1))));
        }
        server.createContext("/", ex -> reply(ex, backend.handle(ex.getRequestURI().getPath(), ex.getRequestHeaders().getFirst("Authorization"), readJson(ex))));
        // the plain data the back end starts with (built next to this class from stubs/)
        try (InputStream data = StubServer.class.getResourceAsStream("data.json")) {
            state.load(JSON.parseObject(new String(data.readAllBytes(), StandardCharsets.UTF_8)), baseUrl());
        }
    }

    /** Publishes a newer build of the app, which the back end's update file (updateinfo) then offers. */
    public void publish(int versionCode) {
        state.appRelease.put("version", versionCode);
        // no build is too old to run on
        state.appRelease.put("min_version", 1);
        state.appRelease.put("updates", versionCode + ".0.0\nA newer build");
        state.appRelease.put("url", baseUrl() + "/files/app-" + versionCode + ".apk");
    }

    /** Starts a server on a free loopback port and points the setting (app.baseUrl) at it. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        String url = s.baseUrl();
        StubSettings.baseUrl = url;
        System.setProperty(StubSettings.PROPERTY, url);
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static JSONObject readJson(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = buf.toString("UTF-8").trim();
        if (text.startsWith("--")) {
            JSONObject fields = formFields(text);
            // the files of an upload (PropertyBackend's feedback and posts)
            if (type != null && type.startsWith("multipart/")) fields.put("files", PropertyBackend.multipart(buf.toByteArray(), type).get("files"));
            return fields;
        }
        // the app's request encryption wraps its Base64 at 76 characters: the line breaks fall inside the JSON string
        text = text.replace("\r", "").replace("\n", "");
        JSONObject json = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
        // a GET's query and a form's fields stand in the request as the JSON body's would
        String form = ex.getRequestURI().getRawQuery();
        if (!text.startsWith("{") && !text.isEmpty()) form = form == null ? text : form + "&" + text;
        if (form != null) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) json.putIfAbsent(java.net.URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return json;
    }

    /** The text fields of a multipart form (the app's older HTTP client posts its requests as forms). */
    static JSONObject formFields(String text) {
        JSONObject fields = new JSONObject();
        int eol = text.indexOf("\r\n");
        if (eol < 0) return fields;
        for (String part : text.split(Pattern.quote(text.substring(0, eol)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            String value = part.substring(head + 4);
            fields.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return fields;
    }

    /** A stored file (an H5 page as HTML, others as bytes of no particular type, the way a storage host serves them), or 404 where there is none. */
    static void sendFile(HttpExchange ex, byte[] file) throws IOException {
        ex.getResponseHeaders().set("Content-Type", ex.getRequestURI().getPath().startsWith("/h5/") ? "text/html; charset=utf-8" : "application/octet-stream");
        ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream o = ex.getResponseBody()) {
            if (file != null) o.write(file);
        }
    }

    private static void reply(HttpExchange ex, JSONObject body) throws IOException {
        byte[] out = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** Runs the stand-in server on its own (port from the first argument, default 18080) until killed. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server on " + s.baseUrl());
    }
}
