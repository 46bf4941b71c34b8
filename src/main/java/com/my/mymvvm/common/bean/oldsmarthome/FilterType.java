/*
 * Filter choices for device network type, each bound to a fixed code string that is read through
 * getType or the public type field.
 */
package com.my.mymvvm.common.bean.oldsmarthome;

public enum FilterType {

    ALL(""), NET_ZIGBEE("NET_ZIGBEE"), WIFI_YITAI("NET_ETHERNET"), NET_WIFI("NET_WIFI"),
    WIFI_GPRS("NET_CELLULAR"), WIFI_BLUETOOTH("NET_BT"), WIFI_OTHER("NET_OTHER");

    public String type;

    public String getType() {
        return type;
    }


    @Override
    public String toString() {
        // Prints only the code, not the constant's name.
        return "FILTER_TYPE{" +
                "type='" + type + '\'' +
                '}';
    }

    FilterType(String type) {
        this.type = type;
    }

}
