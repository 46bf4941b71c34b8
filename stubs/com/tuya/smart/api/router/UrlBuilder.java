// Stand-in for the Tuya SDK's route request (SDK not served).
package com.tuya.smart.api.router;

import android.content.Context;
import android.os.Bundle;

public class UrlBuilder {
    public Context context;
    public String target;
    public String originUrl;
    public Bundle params = new Bundle();
    public int requestCode = -1;

    public UrlBuilder(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    public UrlBuilder(Context context, String target, String originUrl) {
        this(context, target);
        this.originUrl = originUrl;
    }

    public UrlBuilder(Context context, String target, String originUrl, int requestCode, Bundle extras) {
        this(context, target, originUrl);
        this.requestCode = requestCode;
        putExtras(extras);
    }

    public UrlBuilder putExtras(Bundle extras) {
        if (extras != null) params.putAll(extras);
        return this;
    }

    public UrlBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
