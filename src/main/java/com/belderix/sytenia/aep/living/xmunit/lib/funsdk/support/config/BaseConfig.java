package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

/**
 * A device config read or written as JSON under its name.
 */
public abstract class BaseConfig {

    public abstract String getConfigName();

    /** What is sent under the config's name; the config itself unless it is a plain value. */
    public Object getSendData() {
        return this;
    }
}
