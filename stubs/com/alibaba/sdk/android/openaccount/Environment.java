// Stand-in for the Alibaba OpenAccount environment names (SDK not served).
package com.alibaba.sdk.android.openaccount;

public enum Environment {
    ONLINE, PRE, TEST
}
