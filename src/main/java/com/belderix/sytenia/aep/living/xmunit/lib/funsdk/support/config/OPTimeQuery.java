/*
 * Carries the device time string that ConfigTypes.parse reads from a plain JSON string; an
 * instance made by the no-argument constructor holds null.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

/**
 * The device's clock, "yyyy-MM-dd HH:mm:ss", read by a command.
 */
public class OPTimeQuery extends BaseConfig {

    public static final String CONFIG_NAME = "OPTimeQuery";

    private String mTime;

    public OPTimeQuery() {
    }

    public OPTimeQuery(String time) {
        mTime = time;
    }

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public String getOPTimeQuery() {
        return mTime;
    }
}
