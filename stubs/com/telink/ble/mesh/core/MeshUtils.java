// Stand-in for the Telink BLE mesh SDK's byte helpers the app uses (SDK not served).
package com.telink.ble.mesh.core;

import java.nio.ByteOrder;

public class MeshUtils {
    /** 16-bit UUIDs of the mesh provisioning (0x1827) and proxy (0x1828) services. */
    private static final int PROVISION_SERVICE = 0x1827;
    private static final int PROXY_SERVICE = 0x1828;

    /** Service data (after the 16-bit UUID) of the mesh provisioning or proxy service in an advertisement. */
    public static byte[] getMeshServiceData(byte[] scanRecord, boolean isProvisioned) {
        if (scanRecord == null) return null;
        int want = isProvisioned ? PROVISION_SERVICE : PROXY_SERVICE;
        int i = 0;
        while (i < scanRecord.length) {
            int len = scanRecord[i] & 0xFF;
            if (len == 0 || i + len >= scanRecord.length) break;
            int type = scanRecord[i + 1] & 0xFF;
            if (type == 0x16 && len >= 3) {
                int uuid = (scanRecord[i + 2] & 0xFF) | ((scanRecord[i + 3] & 0xFF) << 8);
                if (uuid == want) {
                    byte[] data = new byte[len - 3];
                    System.arraycopy(scanRecord, i + 4, data, 0, data.length);
                    return data;
                }
            }
            i += len + 1;
        }
        return null;
    }

    public static int bytes2Integer(byte[] buffer, int offset, int size, ByteOrder order) {
        int value = 0;
        for (int n = 0; n < size; n++) {
            int b = buffer[offset + n] & 0xFF;
            value |= order == ByteOrder.LITTLE_ENDIAN ? b << (8 * n) : b << (8 * (size - 1 - n));
        }
        return value;
    }
}
