package com.tuya.smart.ipc.messagecenter;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * Deletes camera messages (ids joined by commas) from the camera cloud. The Tuya cloud is not
 * reachable from this build, so every request is answered as failed with that reason.
 */
public class MessageDeleteBusiness extends Business {
    public static final String API_NAME = "m.ipc.msg.delete";

    public void deleteMessages(String ids, ResultListener<Boolean> listener) {
        if (isDestroyed() || listener == null) {
            return;
        }
        BusinessResponse response = new BusinessResponse();
        response.success = false;
        response.errorCode = "NETWORK_UNREACHABLE";
        response.errorMsg = "camera cloud not reachable";
        listener.onFailure(response, Boolean.FALSE, API_NAME);
    }
}
