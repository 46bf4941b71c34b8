/*
 * Holds the time to set; getSendData returns that string alone, so it is sent under the config
 * name as a plain value instead of an object.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

/**
 * Sets the device's clock, "yyyy-MM-dd HH:mm:ss", by a command.
 */
public class OPTimeSetting extends BaseConfig {

    public static final String CONFIG_NAME = "OPTimeSetting";

    private String mSysTime;

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public void setmSysTime(String sysTime) {
        mSysTime = sysTime;
    }

    @Override
    public Object getSendData() {
        return mSysTime;
    }
}
