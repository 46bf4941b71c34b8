/*
 * Scan result entry that holds the BLE device, its name and its MAC. Equality and hash use only
 * the MAC, so two entries with the same MAC count as one in sets and in list contains checks.
 */
package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

import com.clj.fastble.data.BleDevice;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.Objects;

/**
 * A BLE door or lift controller seen in a scan: the device, its name and its MAC (equal when the
 * MACs are).
 */
public class MyBleDevice extends MultipleItem {

    private BleDevice device;
    private String deviceName;
    String mac;

    public BleDevice getDevice() {
        return device;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass never equals a plain MyBleDevice,
        // even with the same MAC.
        if (o == null || getClass() != o.getClass()) return false;
        // Two entries whose MACs are both null count as equal.
        return Objects.equals(mac, ((MyBleDevice) o).mac);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mac);
    }

    @Override
    public String toString() {
        return "MyBleDevice{deviceName='" + deviceName + "', mac='" + mac + "'}";
    }
}
