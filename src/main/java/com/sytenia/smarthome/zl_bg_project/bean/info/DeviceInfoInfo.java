/*
 * Serializable device identity holding iotId, productKey and a display name. Because of
 * SerializedName, Gson fills deviceName from the JSON key "name"; the other two fields match their
 * JSON keys directly.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfoInfo implements Serializable {

    /**
     * iotId : XlQsZMmA6o2Co4PGjPbF000100
     * name : 断路器4G Pro_00
     * productKey : a1WD7rw7gNk
     */
    @SerializedName("name")
    public String deviceName;
    public String iotId;
    public String productKey;

}
