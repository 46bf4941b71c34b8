package library.common.other;

import android.content.Context;

/**
 * Process-wide wrapper over the named MKVUtils (MMKV) stores: each SpName is the MKVUtils store of
 * that name, so what MKVUtils clears there (ManageLocal.clearAllSph) is cleared here.
 * initPreferences (or init) must run before any get or put.
 */
public class SharedPrefsUtil {

    private static SharedPrefsUtil mInstance;

    public static synchronized SharedPrefsUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefsUtil();
        }
        return mInstance;
    }

    public void initPreferences(Context context) {
        MKVUtils.Companion.getInstance().initMMKV(context);
    }

    public void init(Context context) {
        initPreferences(context);
    }

    public void putValue(String SpName, String tag, String value) {
        // a null value removes the key, as SharedPreferences' putString does
        if (value == null) {
            removeData(SpName, tag);
        } else {
            MKVUtils.Companion.getInstance().putString(tag, value, SpName);
        }
    }

    public void putValue(String SpName, String tag, int value) {
        MKVUtils.Companion.getInstance().putInt(tag, value, SpName);
    }

    public void putValue(String SpName, String tag, long value) {
        MKVUtils.Companion.getInstance().putLong(tag, value, SpName);
    }

    public void putBooleanValue(String SpName, String tag, boolean value) {
        MKVUtils.Companion.getInstance().putBoolean(tag, value, SpName);
    }

    public void removeData(String SpName, String tag) {
        MKVUtils.Companion.getInstance().removeData(tag, SpName);
    }

    public String getValue(String SpName, String tag, String defaultValue) {
        return MKVUtils.Companion.getInstance().getString(tag, defaultValue, SpName);
    }

    public int getValue(String SpName, String tag, int defaultValue) {
        return MKVUtils.Companion.getInstance().getInt(tag, defaultValue, SpName);
    }

    public long getValue(String SpName, String tag, long defaultValue) {
        return MKVUtils.Companion.getInstance().getLong(tag, defaultValue, SpName);
    }

    public Boolean getBooleanValue(String SpName, String tag, boolean defaultValue) {
        return MKVUtils.Companion.getInstance().getBoolean(tag, defaultValue, SpName);
    }
}
