/*
 * Relays a contact hotword suggestion reply to the caller. A success hands the list on unchanged
 * after logging it, and a failure is logged as a warning and forwarded with its code and message.
 */
package com.qualerix.mobile.lib.xbase.device.thirdcustom;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.settings.ContactSuggest;
import com.qualerix.mobile.lib.xbase.device.callback.IGetContactSuggestCallback;

import java.util.List;

class ContactSuggestCallback implements HttpCallback<List<ContactSuggest>> {

    final ContactsHelper helper;
    final IGetContactSuggestCallback callback;

    ContactSuggestCallback(ContactsHelper helper, IGetContactSuggestCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(List<ContactSuggest> contactSuggests) {
        Logger.d("contactSuggestList onSuccess " + contactSuggests.toString());
        callback.onSucceed(contactSuggests);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.w("contactSuggestList onFailed errorCode=" + errorCode + " errorMsg=" + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }

}
