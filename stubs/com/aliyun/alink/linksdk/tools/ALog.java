// Stand-in for the Aliyun LinkSDK logger level switch (SDK not served).
package com.aliyun.alink.linksdk.tools;

public class ALog {
    private static volatile byte level = 1;

    public static void setLevel(byte l) {
        level = l;
    }

    public static byte getLevel() {
        return level;
    }
}
