/*
 * Holds the encoding of the main and extra streams, each a Format with audio and video flags and a
 * nested Video part, filled by Gson from the matching JSON keys.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

import com.google.gson.annotations.SerializedName;

/**
 * Encoding of the main and extra streams.
 */
public class SimplifyEncode extends BaseConfig {

    public static final String CONFIG_NAME = "Simplify.Encode";

    @SerializedName("MainFormat")
    public Format mainFormat = new Format();
    @SerializedName("ExtraFormat")
    public Format extraFormat = new Format();

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public static class Format {
        public boolean AudioEnable;
        /**
         * Defaults to true, so JSON without VideoEnable leaves video on.
         */
        public boolean VideoEnable = true;
        @SerializedName("Video")
        public Video video = new Video();
    }

    public static class Video {
        public String Compression;
        public int FPS;
        public String Resolution;
        public int Quality;
    }
}
