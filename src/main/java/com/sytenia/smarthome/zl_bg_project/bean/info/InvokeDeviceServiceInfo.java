/*
 * Holds a device message with identity fields, identifier, type and a creation time as a long. Its
 * value carries CurrentDevice and DeviceList strings, and all parts are Serializable.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import java.io.Serializable;

public class InvokeDeviceServiceInfo implements Serializable {

    public ValueBean value;
    public String iotId;
    public String productKey;
    public long gmtCreate;
    public String type;
    public String identifier;
    public String groupId;
    public String name;
    public String deviceName;
    public String thingType;

    public static class ValueBean implements Serializable {

        public String CurrentDevice;
        public String DeviceList;
    }
}
