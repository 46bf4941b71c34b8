/*
 * Packs the beacons seen by one scan under a fixed topic string, each with its UUID, major and
 * minor numbers and signal strength, for Gson to turn into the JSON pushed to the page.
 */
package com.belderix.sytenia.aep.living.xmunit.widget;

import java.util.List;

/**
 * iBeacons seen by a scan, pushed to the H5 page through nativePushDataToWeb.
 */
public class BeaconScanSendData {

    /**
     * Every instance carries this same topic.
     */
    public String topic = "/app/push/beacon/scan";
    public List<DataBean> data;

    public BeaconScanSendData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String uuid;
        public int major;
        public int minor;
        public int rssi;

        public DataBean(String uuid, int major, int minor, int rssi) {
            this.uuid = uuid;
            this.major = major;
            this.minor = minor;
            this.rssi = rssi;
        }

        @Override
        public String toString() {
            return "DataBean{uuid='" + uuid + "', major=" + major + ", minor=" + minor + ", rssi=" + rssi + '}';
        }
    }
}
