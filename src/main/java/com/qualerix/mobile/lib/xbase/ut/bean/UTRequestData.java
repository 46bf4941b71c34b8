/*
 * Describes one analytics event as a flat record: app, device and account identity, event type and
 * naming, page and tracing ids, ten numbered key/value slots and an optional nested
 * UTRequestExtra. Instances are made through UTRequestDataBuilder, whose setters each store one
 * value and return the builder. Its build() passes every stored value to the package-private
 * constructor in one positional call. UTRequestDataFactory in this document starts a builder with
 * the common identity fields and eventType 2, and callers add event details before build(). Lombok
 * generates a public getter and setter for every field, so a built object stays changeable.
 */
package com.qualerix.mobile.lib.xbase.ut.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UTRequestData extends BaseBean {

    private String appId;
    private String appVersion;
    private String channelId;
    private String deviceId;
    private String eventId;
    private String eventName;
    private String eventSubType;
    /**
     * Slot kN pairs with vN by index, but nothing here checks that both halves of a pair are set.
     */
    private String k0;
    private String k1;
    private String k2;
    private String k3;
    private String k4;
    private String k5;
    private String k6;
    private String k7;
    private String k8;
    private String k9;
    private String masterId;
    private String osVersion;
    private String pageUri;
    private String sessionId;
    private String qualerixDtId;
    private String qualerixId;
    private String tracingId;
    private String v0;
    private String v1;
    private String v2;
    private String v3;
    private String v4;
    private String v5;
    private String v6;
    private String v7;
    private String v8;
    private String v9;
    /**
     * eventType and timestamp are primitives, so an unset builder leaves them at 0 rather than
     * null; every other field defaults to null.
     */
    private int eventType;
    private long timestamp;
    /**
     * Held by reference: build() stores the very UTRequestExtra the builder was given, so later
     * setter calls on that extra object change this record too.
     */
    private UTRequestExtra extraKvs;

    /**
     * Takes 37 arguments in a fixed order that build() must match exactly. Since all but
     * timestamp, eventType and extraKvs are Strings, swapping two String arguments still compiles
     * but puts values in the wrong fields.
     */
    UTRequestData(String osVersion, String sessionId, long timestamp, int eventType, String eventSubType, String eventId, String eventName, String pageUri, String tracingId, String masterId, String deviceId, String qualerixId, String qualerixDtId, String channelId, String appVersion, String appId, String k0, String v0, String k1, String v1, String k2, String v2, String k3, String v3, String k4, String v4, String k5, String v5, String k6, String v6, String k7, String v7, String k8, String v8, String k9, String v9, UTRequestExtra extraKvs) {
        this.osVersion = osVersion;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.eventSubType = eventSubType;
        this.eventId = eventId;
        this.eventName = eventName;
        this.pageUri = pageUri;
        this.tracingId = tracingId;
        this.masterId = masterId;
        this.deviceId = deviceId;
        this.qualerixId = qualerixId;
        this.qualerixDtId = qualerixDtId;
        this.channelId = channelId;
        this.appVersion = appVersion;
        this.appId = appId;
        this.k0 = k0;
        this.v0 = v0;
        this.k1 = k1;
        this.v1 = v1;
        this.k2 = k2;
        this.v2 = v2;
        this.k3 = k3;
        this.v3 = v3;
        this.k4 = k4;
        this.v4 = v4;
        this.k5 = k5;
        this.v5 = v5;
        this.k6 = k6;
        this.v6 = v6;
        this.k7 = k7;
        this.v7 = v7;
        this.k8 = k8;
        this.v8 = v8;
        this.k9 = k9;
        this.v9 = v9;
        this.extraKvs = extraKvs;
    }

    /** 创建自定义参数构造器 */
    public static UTRequestDataBuilder builder() {
        return new UTRequestDataBuilder();
    }

    /**
     * Mirrors the 37 fields of the outer class. Each setter overwrites the previous value, so with
     * .k0("a").k0("b") the built record gets "b".
     */
    public static class UTRequestDataBuilder {
        private String osVersion;
        private String sessionId;
        private long timestamp;
        private int eventType;
        private String eventSubType;
        private String eventId;
        private String eventName;
        private String pageUri;
        private String tracingId;
        private String masterId;
        private String deviceId;
        private String qualerixId;
        private String qualerixDtId;
        private String channelId;
        private String appVersion;
        private String appId;
        private String k0;
        private String v0;
        private String k1;
        private String v1;
        private String k2;
        private String v2;
        private String k3;
        private String v3;
        private String k4;
        private String v4;
        private String k5;
        private String v5;
        private String k6;
        private String v6;
        private String k7;
        private String v7;
        private String k8;
        private String v8;
        private String k9;
        private String v9;
        private UTRequestExtra extraKvs;

        /**
         * Package-private, so code outside this package can only get a builder through builder().
         */
        UTRequestDataBuilder() {
        }

        /**
         * No setter here validates its input; null or empty strings are stored as given.
         */
        public UTRequestDataBuilder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        /**
         * UTRequestDataFactory fills this from UUIDUtils.generateUUID() on every builder it
         * starts.
         */
        public UTRequestDataBuilder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Stored in whatever unit the caller uses; UTRequestDataFactory passes
         * System.currentTimeMillis(), so records from it carry epoch milliseconds.
         */
        public UTRequestDataBuilder timestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Factory-built records already carry 2 here, and calling eventType again replaces it.
         */
        public UTRequestDataBuilder eventType(int eventType) {
            this.eventType = eventType;
            return this;
        }

        public UTRequestDataBuilder eventSubType(String eventSubType) {
            this.eventSubType = eventSubType;
            return this;
        }

        public UTRequestDataBuilder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public UTRequestDataBuilder eventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public UTRequestDataBuilder pageUri(String pageUri) {
            this.pageUri = pageUri;
            return this;
        }

        public UTRequestDataBuilder tracingId(String tracingId) {
            this.tracingId = tracingId;
            return this;
        }

        /**
         * UTRequestDataFactory fills masterId from the account center's user id and deviceId from
         * SystemUtils.getIMEI(), so callers of that factory need not set either.
         */
        public UTRequestDataBuilder masterId(String masterId) {
            this.masterId = masterId;
            return this;
        }

        public UTRequestDataBuilder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * UTRequestDataFactory.buildRequestData passes "" here for a null or empty id, so records
         * built through it carry no null qualerixId unless a caller sets it again.
         */
        public UTRequestDataBuilder qualerixId(String qualerixId) {
            this.qualerixId = qualerixId;
            return this;
        }

        /**
         * UTRequestDataFactory leaves this unset when no device or no device type id is found, so
         * it is null in that case.
         */
        public UTRequestDataBuilder qualerixDtId(String qualerixDtId) {
            this.qualerixDtId = qualerixDtId;
            return this;
        }

        public UTRequestDataBuilder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public UTRequestDataBuilder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UTRequestDataBuilder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public UTRequestDataBuilder k0(String k0) {
            this.k0 = k0;
            return this;
        }

        public UTRequestDataBuilder v0(String v0) {
            this.v0 = v0;
            return this;
        }

        public UTRequestDataBuilder k1(String k1) {
            this.k1 = k1;
            return this;
        }

        public UTRequestDataBuilder v1(String v1) {
            this.v1 = v1;
            return this;
        }

        public UTRequestDataBuilder k2(String k2) {
            this.k2 = k2;
            return this;
        }

        public UTRequestDataBuilder v2(String v2) {
            this.v2 = v2;
            return this;
        }

        public UTRequestDataBuilder k3(String k3) {
            this.k3 = k3;
            return this;
        }

        public UTRequestDataBuilder v3(String v3) {
            this.v3 = v3;
            return this;
        }

        public UTRequestDataBuilder k4(String k4) {
            this.k4 = k4;
            return this;
        }

        public UTRequestDataBuilder v4(String v4) {
            this.v4 = v4;
            return this;
        }

        public UTRequestDataBuilder k5(String k5) {
            this.k5 = k5;
            return this;
        }

        public UTRequestDataBuilder v5(String v5) {
            this.v5 = v5;
            return this;
        }

        public UTRequestDataBuilder k6(String k6) {
            this.k6 = k6;
            return this;
        }

        public UTRequestDataBuilder v6(String v6) {
            this.v6 = v6;
            return this;
        }

        public UTRequestDataBuilder k7(String k7) {
            this.k7 = k7;
            return this;
        }

        public UTRequestDataBuilder v7(String v7) {
            this.v7 = v7;
            return this;
        }

        public UTRequestDataBuilder k8(String k8) {
            this.k8 = k8;
            return this;
        }

        public UTRequestDataBuilder v8(String v8) {
            this.v8 = v8;
            return this;
        }

        public UTRequestDataBuilder k9(String k9) {
            this.k9 = k9;
            return this;
        }

        public UTRequestDataBuilder v9(String v9) {
            this.v9 = v9;
            return this;
        }

        public UTRequestDataBuilder extraKvs(UTRequestExtra extraKvs) {
            this.extraKvs = extraKvs;
            return this;
        }

        /**
         * May be called more than once. Each call makes a new UTRequestData from the builder's
         * current values, so one builder can produce several records that differ only in what was
         * set between calls.
         */
        public UTRequestData build() {
            return new UTRequestData(osVersion, sessionId, timestamp, eventType, eventSubType, eventId, eventName, pageUri, tracingId, masterId, deviceId, qualerixId, qualerixDtId, channelId, appVersion, appId, k0, v0, k1, v1, k2, v2, k3, v3, k4, v4, k5, v5, k6, v6, k7, v7, k8, v8, k9, v9, extraKvs);
        }

        @Override
        public String toString() {
            // Lists every field as name=value, with nulls printed as "null". extraKvs prints
            // through UTRequestExtra, which declares no toString, so only its class name and hash
            // appear.
            return "UTRequestData.UTRequestDataBuilder(osVersion=" + this.osVersion + ", sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", eventType=" + this.eventType + ", eventSubType=" + this.eventSubType + ", eventId=" + this.eventId + ", eventName=" + this.eventName + ", pageUri=" + this.pageUri + ", tracingId=" + this.tracingId + ", masterId=" + this.masterId + ", deviceId=" + this.deviceId + ", qualerixId=" + this.qualerixId + ", qualerixDtId=" + this.qualerixDtId + ", channelId=" + this.channelId + ", appVersion=" + this.appVersion + ", appId=" + this.appId + ", k0=" + this.k0 + ", v0=" + this.v0 + ", k1=" + this.k1 + ", v1=" + this.v1 + ", k2=" + this.k2 + ", v2=" + this.v2 + ", k3=" + this.k3 + ", v3=" + this.v3 + ", k4=" + this.k4 + ", v4=" + this.v4 + ", k5=" + this.k5 + ", v5=" + this.v5 + ", k6=" + this.k6 + ", v6=" + this.v6 + ", k7=" + this.k7 + ", v7=" + this.v7 + ", k8=" + this.k8 + ", v8=" + this.v8 + ", k9=" + this.k9 + ", v9=" + this.v9 + ", extraKvs=" + this.extraKvs + ")";
        }
    }
}
