// Stand-in for the Ximalaya open SDK's request settings (SDK not served): keeps the app key, package id and secret as given.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

public class CommonRequest {
    private static final CommonRequest INSTANCE = new CommonRequest();
    public String appKey;
    public String packId;
    public String appSecret;
    public boolean useHttps;

    public static CommonRequest getInstanse() {
        return INSTANCE;
    }

    public void setAppkey(String appKey) {
        this.appKey = appKey;
    }

    public void setPackid(String packId) {
        this.packId = packId;
    }

    public void init(Context context, String appSecret) {
        this.appSecret = appSecret;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }
}
