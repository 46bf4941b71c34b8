/*
 * Builds a POST request whose body is form-encoded, JSON or raw bytes, chosen by a contentType
 * string. Fluent setters collect fields into bodyMap or store a JSON string or a byte array, and
 * jsonStr and protobuf also switch the mode. buildRequest then picks the matching body builder
 * when the OkHttp Request is made.
 */
package com.qualerix.mobile.lib.base.http.request;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MapUtils;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * T is the concrete subclass, so the setters return it through an unchecked cast to keep chaining
 * typed.
 */
public class PostRequest<T extends PostRequest> extends BaseRequest<T> {
    private static final String MEDIA_TYPE_JSON = "application/json; charset=utf-8";
    private static final String MEDIA_TYPE_OCTET = "application/octet-stream";

    /**
     * The last setter wins, so ContentType called after jsonStr or protobuf overrides the mode
     * they set.
     */
    private String contentType = "form"; // default post body's type
    private HashMap<String, Object> bodyMap;
    private String jsonStr;
    private byte[] bytes;

    public PostRequest() {
        this.mRequestMethod = "POST";
    }

    @Override
    protected Request buildRequest() {
        return mBuilder.post(buildRequestBody()).build();
    }

    protected RequestBody buildRequestBody() {
        // The accepted modes are "form", "json" and "octet", and any other string falls back to a
        // form body.
        switch (contentType) {
            case "form":
                return buildFormBody();
            case "json":
                return buildJsonBody();
            case "octet":
                return buildOctetBody();
            default:
                return buildFormBody();
        }
    }

    private RequestBody buildOctetBody() {
        Logger.d("This request[" + this.mRequestTag + "] is ProtoBuf request.");
        if (bytes != null) {
            Logger.d("Body bytes: " + Arrays.toString(bytes));
            return RequestBody.create(MediaType.parse(MEDIA_TYPE_OCTET), bytes);
        } else {
            // With no bytes set, the body is a single zero byte instead of an empty body.
            return RequestBody.create(MediaType.parse(MEDIA_TYPE_OCTET), new byte[1]);
        }
    }

    private RequestBody buildJsonBody() {
        Logger.d("This request[" + this.mRequestTag + "] is Json request");
        String jsonStr = "";
        // A non-empty jsonStr takes precedence over bodyMap, and with neither of them the body is
        // the empty string.
        if (!TextUtils.isEmpty(this.jsonStr)) {
            jsonStr = this.jsonStr;
        } else if (MapUtils.isNotEmpty(bodyMap)) {
            jsonStr = JSONHelper.toJson(bodyMap);
        }
        Logger.d("Body Json: " + jsonStr);
        return RequestBody.create(MediaType.parse(MEDIA_TYPE_JSON), jsonStr);
    }

    private RequestBody buildFormBody() {
        Logger.d("This request[" + this.mRequestTag + "] is form request.");
        FormBody.Builder builder = new FormBody.Builder();
        if (bodyMap != null && !bodyMap.isEmpty()) {
            // Field order follows HashMap iteration, not the order of body() calls. Each value
            // goes through String.valueOf, so a null value is sent as "null".
            for (String key : bodyMap.keySet()) {
                String value = String.valueOf(bodyMap.get(key));
                builder.add(key, value);
                Logger.d("Append the Body Key: " + key + " ;Value: " + value);
            }
        }
        return builder.build();
    }

    public T ContentType(String contentType) {
        this.contentType = contentType;
        return (T) this;
    }

    /**
     * bodyMap is created on first use, and a repeated key replaces the earlier value. Adding
     * fields does not change the mode, so they are ignored once protobuf has set octet.
     */
    public T body(String key, Object value) {
        if (this.bodyMap == null) {
            bodyMap = new HashMap<>();
        }
        bodyMap.put(key, value);
        return (T) this;
    }

    public T body(HashMap<String, Object> body) {
        if (this.bodyMap == null) {
            bodyMap = new HashMap<>();
        }
        // An empty map leaves existing fields as they are. The map must not be null, since size()
        // is called on it.
        if (body.size() < 1) {
            Logger.w("bodys is empty do nothing");
            return (T) this;
        }
        this.bodyMap.putAll(body);
        return (T) this;
    }

    public T jsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
        contentType = "json";
        return (T) this;
    }

    public T protobuf(byte[] bytes) {
        this.bytes = bytes;
        contentType = "octet";
        return (T) this;
    }
}
