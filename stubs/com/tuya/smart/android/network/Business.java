// Stand-in for the Tuya SDK's cloud business base (a plain stand-in: the Tuya cloud is not reached) (SDK not served).
package com.tuya.smart.android.network;

import com.tuya.smart.android.network.http.BusinessResponse;

public class Business {
    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T result, String apiName);

        void onSuccess(BusinessResponse response, T result, String apiName);
    }

    private volatile boolean destroyed;

    public boolean isDestroyed() {
        return destroyed;
    }

    public void onDestroy() {
        destroyed = true;
    }
}
