/*
 * Serializable record of a discovered device. Gson maps the JSON keys "type", "subdevice" and
 * "name" onto the annotated fields, and every other field uses its own name.
 */
package com.norvidor.datapassthroughv2.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScanDevice implements Serializable {
    /**
     * Changing this value stops instances serialized before the change from deserializing.
     */
    private static final long serialVersionUID = 8785098663462782852L;
    public int                id;
    public int                lock;
    public byte[]             publicKey;
    @SerializedName("type")
    public short              deviceType;
    @SerializedName("subdevice")
    public short              subDevice;
    @SerializedName("name")
    public String             deviceName;
    public String             key;
    public String             mac;
    public String             password;

}
