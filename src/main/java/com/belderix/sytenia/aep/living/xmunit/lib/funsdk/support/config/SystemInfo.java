/*
 * Holds the serial number, hardware name and versions and the video input channel count read under
 * SystemInfo; Gson fills the public fields by name and the getters return them unchanged.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

/**
 * The device's serial, model and versions.
 */
public class SystemInfo extends BaseConfig {

    public static final String CONFIG_NAME = "SystemInfo";

    public String SerialNo;
    public String HardWare;
    public String HardWareVersion;
    public String SoftWareVersion;
    public int VideoInChannel;

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public String getHardware() {
        return HardWare;
    }

    public String getHardwareVersion() {
        return HardWareVersion;
    }

    public String getSoftwareVersion() {
        return SoftWareVersion;
    }
}
