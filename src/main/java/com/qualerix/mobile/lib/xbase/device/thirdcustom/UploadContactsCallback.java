/*
 * Completes a contact upload. On a successful reply the uploaded list is saved to local contact
 * storage and the raw JSON reply is passed to the caller. On failure storage is left as it was,
 * and the error is logged and forwarded.
 */
package com.qualerix.mobile.lib.xbase.device.thirdcustom;

import com.google.gson.JsonObject;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.IContactsDataCallback;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

import java.util.List;

class UploadContactsCallback implements HttpCallback<JsonObject> {

    final ContactsHelper helper;
    /**
     * Raw List holding the contacts that were sent, stored as-is on success.
     */
    final List list;
    final IContactsDataCallback callback;

    UploadContactsCallback(ContactsHelper helper, List list, IContactsDataCallback callback) {
        this.helper = helper;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSucceed(JsonObject result) {
        Logger.d("uploadContacts  onSuccess " + result.toString());
        RKStorageCenter.contacts().saveContact(list);
        callback.onSucceed(result);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("uploadContacts onFailed errorCode=" + errorCode + " errorMsg=" + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }

}
