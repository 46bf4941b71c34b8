/*
 * Receives contacts data as a Gson JsonObject, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.google.gson.JsonObject;

public interface IContactsDataCallback {

    void onSucceed(JsonObject data);

    void onFailed(String errorCode, String errorMsg);
}
