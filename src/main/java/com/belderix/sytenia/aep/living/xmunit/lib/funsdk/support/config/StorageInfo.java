package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

/**
 * The device's storage card: total and remaining space in MB.
 */
public class StorageInfo extends BaseConfig {

    public static final String CONFIG_NAME = "StorageInfo";

    public long TotalSpace;
    public long RemainSpace;

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }
}
