/*
 * Config under the name AVEnc.VideoWidget with two overlay attributes, channel title and time,
 * each holding EncodeBlend and PreviewBlend flags.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

import com.google.gson.annotations.SerializedName;

/**
 * Overlays on the picture: the channel title and the time.
 */
public class AVEncVideoWidget extends BaseConfig {

    public static final String CONFIG_NAME = "AVEnc.VideoWidget";

    /**
     * Gson reads and writes these fields under the capitalised keys ChannelTitleAttribute and
     * TimeTitleAttribute.
     */
    @SerializedName("ChannelTitleAttribute")
    public Attribute channelTitleAttribute = new Attribute();
    @SerializedName("TimeTitleAttribute")
    public Attribute timeTitleAttribute = new Attribute();

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public static class Attribute {
        public boolean EncodeBlend;
        public boolean PreviewBlend;
    }
}
