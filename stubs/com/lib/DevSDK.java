// Stand-in for the XM FunSDK's device helpers (native SDK not served).
package com.lib;

public class DevSDK {
    /** Sets or clears bit index of a hexadecimal mask such as "0x00000001". */
    public static String SetSelectHex(String mask, int index, boolean select) {
        long v = 0;
        if (mask != null && !mask.isEmpty()) {
            String m = mask.startsWith("0x") || mask.startsWith("0X") ? mask.substring(2) : mask;
            v = m.isEmpty() ? 0 : Long.parseLong(m, 16);
        }
        v = select ? v | (1L << index) : v & ~(1L << index);
        return String.format("0x%08X", v);
    }

    public static int SetSelectHex(int mask, int index, boolean select) {
        return select ? mask | (1 << index) : mask & ~(1 << index);
    }
}
