// Stand-in for the Telink BLE mesh SDK's array helper (SDK not served).
package com.telink.ble.mesh.util;

public class Arrays {
    public static boolean equals(byte[] a, byte[] b) {
        return java.util.Arrays.equals(a, b);
    }
}
