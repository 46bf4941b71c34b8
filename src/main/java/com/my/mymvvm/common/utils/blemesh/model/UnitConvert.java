package com.my.mymvvm.common.utils.blemesh.model;

/**
 * Converts mesh light values to the 0-100 scale the app shows.
 */
public class UnitConvert {

    /** Generic level (-32768..32767) to lum 0-100. */
    public static int level2lum(short level) {
        return (level + 32768) * 100 / 65535;
    }

    /** Lightness (0..65535) to lum 0-100. */
    public static int lightness2lum(int lightness) {
        return (lightness & 0xFFFF) * 100 / 65535;
    }

    /** CTL temperature (800..20000 K) to 0-100. */
    public static int tempToTemp100(int temp) {
        if (temp < 800) {
            return 0;
        }
        if (temp > 20000) {
            return 100;
        }
        return (temp - 800) * 100 / (20000 - 800);
    }
}
