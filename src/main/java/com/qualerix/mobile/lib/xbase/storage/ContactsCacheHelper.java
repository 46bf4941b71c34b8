/*
 * Caches contact and nick lists as JSON strings in a private SharedPreferences file named with the
 * env suffix, and reads the default nick list through FileConfigHelper. queryContacts and
 * queryNickList parse the stored strings with JSONHelper; saveContact and saveNickList serialize
 * whole lists and commit them synchronously.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.settings.ContactBean;
import com.qualerix.mobile.lib.entity.bean.settings.NickBean;

import java.util.List;

public class ContactsCacheHelper {

    private static final String CONTACT = "contact";
    private static final String FILE_NAME = "qualerix_contact%s";
    private static final String FORMAT_CONFIG_NICK_LIST = "config_nick_list.json";
    private static final String NICK_LIST = "nickList";
    private static ContactsCacheHelper mInstance;
    private SharedPreferences mPreferences;

    /**
     * The env suffix is read once here, fixing which file this instance uses.
     */
    public ContactsCacheHelper() {
        mPreferences = BaseLibrary.getInstance()
                .getContext()
                .getSharedPreferences(String.format(FILE_NAME, RKStorageCenter.getInstance().getEnvSuffix()), Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for a key never saved, which the query methods pass straight to JSONHelper.
     */
    private String get(String key) {
        Logger.d("Get the saved data by key: ", key);
        return mPreferences.getString(key, "");
    }

    public static ContactsCacheHelper getInstance() {
        if (mInstance == null) {
            synchronized (DeviceHelper.class) {
                if (mInstance == null) {
                    mInstance = new ContactsCacheHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Logs the full serialized value before committing; commit blocks until written and returns
     * whether the write succeeded.
     */
    private boolean save(String key, String value) {
        Logger.d("Save key: ", key, " ;Value: ", value);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Raw default content, unparsed; separate from the cached nick list that queryNickList reads.
     */
    public String getNickListStr() {
        return FileConfigHelper.readDefaultConfig(FORMAT_CONFIG_NICK_LIST);
    }

    public List<ContactBean> queryContacts() {
        String contactsStr = get(CONTACT);
        return JSONHelper.fromJsonList(contactsStr, ContactBean.class);
    }

    public List<NickBean> queryNickList() {
        String nickListStr = get(NICK_LIST);
        return JSONHelper.fromJsonList(nickListStr, NickBean.class);
    }

    /**
     * Replaces the whole stored contact list; nothing is merged with earlier entries.
     */
    public boolean saveContact(List<ContactBean> contactBeanList) {
        return save(CONTACT, JSONHelper.toJsonList(contactBeanList, ContactBean.class));
    }

    public boolean saveNickList(List<NickBean> nickBeanList) {
        return save(NICK_LIST, JSONHelper.toJsonList(nickBeanList, ContactBean.class));
    }

}
