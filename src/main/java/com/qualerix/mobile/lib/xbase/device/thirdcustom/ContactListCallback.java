/*
 * Turns a contacts query reply into ContactBean objects, stores them locally through
 * RKStorageCenter and then hands the same list to the caller. Errors are logged and forwarded
 * unchanged.
 */
package com.qualerix.mobile.lib.xbase.device.thirdcustom;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.settings.ContactBean;
import com.qualerix.mobile.lib.entity.bean.settings.ContactOutBean;
import com.qualerix.mobile.lib.entity.bean.settings.ContactsData;
import com.qualerix.mobile.lib.xbase.device.callback.IGetContactsDataCallback;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

import java.util.LinkedList;
import java.util.List;

class ContactListCallback implements HttpCallback<ContactsData> {

    final ContactsHelper helper;
    final IGetContactsDataCallback callback;

    ContactListCallback(ContactsHelper helper, IGetContactsDataCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(ContactsData data) {
        Logger.d("contactList  onSuccess " + data.toString());
        List<ContactBean> contacts = new LinkedList<>();
        // The reply's items are parsed into ContactOutBean objects, and only name and number are
        // copied into each ContactBean.
        List<ContactOutBean> outBeans =
                JSONHelper.fromJsonList(data.getItems(), ContactOutBean.class);
        // When nothing is parsed, the empty list is still saved and passed on.
        if (CollectionUtils.isNotEmpty(outBeans)) {
            for (ContactOutBean bean : outBeans) {
                contacts.add(new ContactBean(bean.getName(), bean.getNumber()));
            }
        }
        // The stored list and the delivered list are the same object.
        RKStorageCenter.contacts().saveContact(contacts);
        callback.onSucceed(contacts);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("contactList onFailed errorCode=" + errorCode + " errorMsg=" + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }

}
