// Stand-in for the Lechange open API "device online" answer (SDK not served).
package com.lechange.opensdk.api.bean;

public class DeviceOnline {
    public static class Response {
        public ResponseData data = new ResponseData();
    }

    public static class ResponseData {
        public String deviceId;
        /** "1" online, "0" offline. */
        public String onLine = "0";
    }
}
