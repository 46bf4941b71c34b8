package com.qualerix.mobile.lib.base.util;

public class StringUtils {

    private static final String TTS = "tts";

    /**
     * True when the text starts with "tts" in any case.
     */
    public static boolean isStartsWithTts(String text) {
        return text != null && text.regionMatches(true, 0, TTS, 0, TTS.length());
    }

    /**
     * Writes a leading "tts" (any case) in lower case; the rest is kept.
     */
    public static String lowerTts(String text) {
        if (!isStartsWithTts(text)) {
            return text;
        }
        return TTS + text.substring(TTS.length());
    }
}
