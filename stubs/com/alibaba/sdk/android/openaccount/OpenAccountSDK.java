// Stand-in for the Alibaba OpenAccount SDK entry (SDK not served): one in-memory sign-in service.
package com.alibaba.sdk.android.openaccount;

public class OpenAccountSDK {
    private static final OpenAccountService SERVICE = new OpenAccountService();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return type.isInstance(SERVICE) ? (T) SERVICE : null;
    }
}
