/*
 * Holds whether blind detection is on, its level and the alarm actions, which Gson reads from the
 * JSON key EventHandler into the event field.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

import com.google.gson.annotations.SerializedName;

/**
 * Blind (cover) detection alarm of a channel.
 */
public class DetectBlind extends BaseConfig {

    public static final String CONFIG_NAME = "Detect.BlindDetect";

    public boolean Enable;
    public int Level;
    @SerializedName("EventHandler")
    public AlarmEvent event = new AlarmEvent();

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }
}
