/*
 * Carries one Bluetooth event's data through plain getters and setters: the current BluetoothBean,
 * a list of BluetoothBean entries and a completion flag.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class BluetoothEventTemplate extends BaseBean {
    private BluetoothBean currentDevice;
    private List<BluetoothBean> deviceList;
    /**
     * Defaults to false. Its accessors are named is_completed and set_completed, not isCompleted
     * and setCompleted, so callers must use those exact names.
     */
    private boolean is_completed;

    public BluetoothBean getCurrentDevice() {
        return currentDevice;
    }

    public List<BluetoothBean> getDeviceList() {
        return deviceList;
    }

    public boolean is_completed() {
        return is_completed;
    }

    public void setCurrentDevice(BluetoothBean currentDevice) {
        this.currentDevice = currentDevice;
    }

    public void setDeviceList(List<BluetoothBean> deviceList) {
        this.deviceList = deviceList;
    }

    public void set_completed(boolean is_completed) {
        this.is_completed = is_completed;
    }

    @Override
    public String toString() {
        return "BluetoothEventTemplate{ "
                + "currentDevice=" + currentDevice
                + ", deviceList=" + deviceList
                + ", is_completed=" + is_completed
                + '}';
    }
}
