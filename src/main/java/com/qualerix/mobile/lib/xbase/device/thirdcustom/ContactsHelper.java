/*
 * Issues the contact requests for the cloud-phone service: querying saved contacts, fetching
 * hotword suggestions and uploading a contact list. The query and the upload wrap their parameters
 * in a signed CloudRequestHelper frame, which is posted as JSON to the contact URL. Suggestions
 * are a plain GET on the app service. Replies come back on the UI thread to a per-call callback
 * object from this package, and the list and upload callbacks also write local contact storage.
 */
package com.qualerix.mobile.lib.xbase.device.thirdcustom;

import com.google.gson.JsonObject;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.settings.ContactBean;
import com.qualerix.mobile.lib.entity.bean.settings.ContactSuggest;
import com.qualerix.mobile.lib.entity.bean.settings.ContactsData;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper;
import com.qualerix.mobile.lib.xbase.device.callback.IContactsDataCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetContactSuggestCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetContactsDataCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.util.List;

public class ContactsHelper {

    public void contactList(final IGetContactsDataCallback callback) {
        Logger.i("cloud phone contacts list");
        // Name and phone are sent as empty strings. sign() is applied to the built frame after
        // every parameter has been added.
        String requestFrameJson = new CloudRequestHelper.Builder().
                setIntent("query_contacts")
                .setDomain("com.qualerix.cas.ctcc-cloudphone")
                .setVersion("2.0.0")
                .addBusinessParam("name", "")
                .addBusinessParam("phone", "")
                .addCommonParams()
                .build()
                .sign().toJsonStr();

        HttpRequest.post()
                .url(RKEnvManager.app().getContactUrl())
                .jsonStr(requestFrameJson)
                .callbackOnUiThread()
                .build()
                .enqueue(ContactsData.class, new ContactListCallback(this, callback));
    }

    public void suggestList(final IGetContactSuggestCallback callback) {
        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/setting/contact/hotword")
                .callbackOnUiThread()
                .build()
                .enqueue(ContactSuggest.class, new ContactSuggestCallback(this, callback));
    }

    public void uploadContacts(final List<ContactBean> list, final IContactsDataCallback callback) {
        // msisdn comes from the account's user name, and persons is the caller's list as given.
        // The same list object is handed to UploadContactsCallback, so exactly what was sent is
        // stored on success.
        String requestFrameJson = new CloudRequestHelper.Builder().
                setIntent("upload_contacts")
                .setDomain("com.qualerix.cas.ctcc-cloudphone")
                .setVersion("2.0.0")
                .addBusinessParam("msisdn", RKAccountCenter.getInstance().getUserName())
                .addBusinessParam("persons", list)
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        HttpRequest.post()
                .url(RKEnvManager.app().getContactUrl())
                .jsonStr(requestFrameJson)
                .callbackOnUiThread()
                .build()
                .enqueue(JsonObject.class, new UploadContactsCallback(this, list, callback));
    }

}
