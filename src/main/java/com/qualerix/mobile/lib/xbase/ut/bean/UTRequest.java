/*
 * Holds the signed envelope that carries a list of UTRequestData events to the upload endpoint.
 * Callers fill it through Builder, which writes straight into one UTRequest instance. upload()
 * then stamps fresh ids, the fixed api version, sign method and event source, plus the device id,
 * and computes the signature. It serializes the whole object to JSON and hands that string, with
 * the callback, to the UTUploader singleton. The getters and setters expose the same fields for
 * serialization.
 */
package com.qualerix.mobile.lib.xbase.ut.bean;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.xbase.ut.UTUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UTRequest extends BaseBean {

    private String apiVersion;
    private String deviceId;
    private int eventSrc;
    private String nonce;
    private String requestId;
    private String qualerixId;
    private List<UTRequestData> data;
    private String sign;
    private String signMethod;

    public String getApiVersion() {
        return this.apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public List<UTRequestData> getData() {
        return this.data;
    }

    public void setData(List<UTRequestData> data) {
        this.data = data;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getEventSrc() {
        return this.eventSrc;
    }

    public void setEventSrc(int eventSrc) {
        this.eventSrc = eventSrc;
    }

    public String getNonce() {
        return this.nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getQualerixId() {
        return this.qualerixId;
    }

    public void setQualerixId(String qualerixId) {
        this.qualerixId = qualerixId;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignMethod() {
        return this.signMethod;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Sent as eventSrc on every request built here; API_VERSION and SIGN_METHOD are likewise fixed
     * for every request.
     */
    private static final int ANDROID = 2;
    private static final String API_VERSION = "1.0.0";
    private static final String SIGN_METHOD = "MD5";

    /** 上报接口 */
    public static final class Builder {
        /**
         * Every builder call mutates this single instance, so a builder that uploads twice sends
         * the same object with new ids.
         */
        private UTRequest utRequest;
        private HttpCallback callback;

        private Builder() {
            utRequest = new UTRequest();
        }

        public Builder qualerixId(String qualerixId) {
            this.utRequest.qualerixId = qualerixId;
            return this;
        }

        public Builder data(List<UTRequestData> data) {
            this.utRequest.data = data;
            return this;
        }

        /**
         * A null or empty list is first replaced by a new ArrayList, so an empty list given to
         * data() is left untouched. A non-empty one is appended to in place and must be mutable.
         */
        public Builder addUTData(UTRequestData utData) {
            if (CollectionUtils.isEmpty(this.utRequest.data)) {
                this.utRequest.data = new ArrayList<>();
            }
            this.utRequest.data.add(utData);
            return this;
        }

        public Builder callback(HttpCallback callback) {
            this.callback = callback;
            return this;
        }


        private String buildJson() {
            // With no events, buildJson returns null, and upload() still passes that null on to
            // UTUploader.
            if (CollectionUtils.isEmpty(utRequest.data)) {
                Logger.e("The data list is empty.");
                return null;
            }

            String requestId = UUIDUtils.generateUUID();
            String nonce = UUIDUtils.generateUUID();
            String deviceId = SystemUtils.getIMEI();

            utRequest.requestId = requestId;
            utRequest.nonce = nonce;
            utRequest.apiVersion = API_VERSION;
            utRequest.signMethod = SIGN_METHOD;
            utRequest.eventSrc = ANDROID;
            utRequest.deviceId = deviceId;

            // Only apiVersion and nonce go into the signed map; requestId, qualerixId and the
            // event list are not part of it. The device id is handed to the signer as its second
            // argument.
            Map<String, String> signMap = new HashMap<>();
            signMap.put("apiVersion", API_VERSION);
            signMap.put("nonce", nonce);

            utRequest.sign = MD5Utils.sign(signMap, deviceId);

            // The object is serialized only after the ids and sign are set, so they appear in the
            // JSON.
            String json = JSONHelper.toJson(utRequest);
            Logger.d("The request json: " + json);

            return json;
        }

        public void upload() {
            UTUploader.getInstance().upload(buildJson(), callback);
        }
    }
}
