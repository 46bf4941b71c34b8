/*
 * Scopes stored preferences to the current phone number by appending the stored phone value to
 * each key before delegating to SharedUtils. The only exceptions are keys listed in passList,
 * which are stored under their plain name and so are shared across phone numbers. Each getValue
 * and setValue overload resolves the key the same way before reading or writing. The setters log
 * the resolved key, and all setters except the String one also log the value.
 */
package library.common.share;

import java.util.Arrays;
import java.util.Set;

import library.common.util.LogUtils;
import library.common.util.SharedUtils;

public class SharedManager {

    public static final String KEY_APP_IS_LOGIN = "app_is_login";
    /**
     * The phone itself is read directly through SharedUtils under this plain key, so it is never
     * scoped.
     */
    public static final String KEY_KEYPHONE = "key_keyphone";
    /**是否首次启动应用程序*/
    public static final String KEY_IS_FIRST_START_APP= "key_is_first_start_app";


    public static final String KEY_TOKEN_VALUE = "key_token_value";

    /**
     * Read once when the instance is built, so a later change to the stored phone is seen only by
     * a new instance.
     */
    private String keyPhone = SharedUtils.getString(KEY_KEYPHONE, "");

    private SharedManager() {

    }

    public static SharedManager getInstance() {
        // Builds a new object on each call rather than sharing one, so each caller gets the
        // current stored phone.
        return new SharedManager();
    }

    /**
     * Keys listed here skip the phone suffix, so the first-start flag survives switching phone
     * numbers.
     */
    private String[] passList = new String[]{
            KEY_IS_FIRST_START_APP
    };


    public String getValue(String key, String defValue) {
        // For example, with keyPhone "123", "key_token_value" resolves to "key_token_value123",
        // while "key_is_first_start_app" stays unchanged.
        key = Arrays.asList(passList).contains(key) ? key : key + keyPhone;
        return SharedUtils.getString(key, defValue);
    }

    public int getValue(String key, int defValue) {
        key = Arrays.asList(passList).contains(key) ? key : key + keyPhone;
        return SharedUtils.getInt(key, defValue);
    }

    public long getValue(String key, long defValue) {
        key = Arrays.asList(passList).contains(key) ? key : key + keyPhone;
        return SharedUtils.getLong(key, defValue);
    }

    public boolean getValue(String key, boolean defValue) {
        key = Arrays.asList(passList).contains(key) ? key : key + keyPhone;
        return SharedUtils.getBoolean(key, defValue);
    }

    public Set<String> getValue(String key, Set<String> defValue) {
        key = Arrays.asList(passList).contains(key) ? key : key + keyPhone;
        return SharedUtils.getStringSet(key, defValue);
    }

    public void setValue(String key, String value) {
        key = Arrays.asList(passList).contains(key) ? key : key + keyPhone;
        // string values may hold tokens, so only the key is logged
        LogUtils.i("SharedManager key: " + key);
        SharedUtils.setString(key, value);
    }

    public void setValue(String key, int value) {
        key = Arrays.asList(passList).contains(key) ? key : key + keyPhone;
        LogUtils.i("SharedManager key: " + key + " value : " + value);
        SharedUtils.setInt(key, value);
    }

    public void setValue(String key, long value) {
        key = Arrays.asList(passList).contains(key) ? key : key + keyPhone;
        LogUtils.i("SharedManager key: " + key + " value : " + value);
        SharedUtils.setLong(key, value);
    }

    public void setValue(String key, boolean value) {
        key = Arrays.asList(passList).contains(key) ? key : key + keyPhone;
        LogUtils.i("SharedManager key: " + key + " value : " + value);
        SharedUtils.setBoolean(key, value);
    }

    public void setValue(String key, Set<String> value) {
        key = Arrays.asList(passList).contains(key) ? key : key + keyPhone;
        LogUtils.i("SharedManager key: " + key + " value : " + value);
        // The set is logged through its string form, so every element appears in the log.
        SharedUtils.setStringSet(key, value);
    }

}
