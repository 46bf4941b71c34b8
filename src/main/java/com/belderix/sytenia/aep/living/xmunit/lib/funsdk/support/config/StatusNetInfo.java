/*
 * Holds the cloud connection status and code as the strings the device reports under
 * Status.NatInfo.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

/**
 * The device's cloud (NAT) connection state.
 */
public class StatusNetInfo extends BaseConfig {

    public static final String CONFIG_NAME = "Status.NatInfo";

    public String NatStatus;
    public String NatCode;

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }
}
