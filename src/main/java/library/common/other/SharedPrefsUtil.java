package library.common.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide wrapper over named SharedPreferences files: each SpName is its own private file.
 * initPreferences (or init) must run before any get or put.
 */
public class SharedPrefsUtil {

    private static SharedPrefsUtil mInstance;
    private Context context = null;

    public static synchronized SharedPrefsUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefsUtil();
        }
        return mInstance;
    }

    public void initPreferences(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void init(Context context) {
        initPreferences(context);
    }

    public void putValue(String SpName, String tag, String value) {
        getEditor(SpName).putString(tag, value).commit();
    }

    public void putValue(String SpName, String tag, int value) {
        getEditor(SpName).putInt(tag, value).commit();
    }

    public void putValue(String SpName, String tag, long value) {
        getEditor(SpName).putLong(tag, value).commit();
    }

    public void putBooleanValue(String SpName, String tag, boolean value) {
        getEditor(SpName).putBoolean(tag, value).commit();
    }

    public void removeData(String SpName, String tag) {
        getEditor(SpName).remove(tag).commit();
    }

    public String getValue(String SpName, String tag, String defaultValue) {
        return getSharedPreferences(SpName).getString(tag, defaultValue);
    }

    public int getValue(String SpName, String tag, int defaultValue) {
        return getSharedPreferences(SpName).getInt(tag, defaultValue);
    }

    public long getValue(String SpName, String tag, long defaultValue) {
        return getSharedPreferences(SpName).getLong(tag, defaultValue);
    }

    public Boolean getBooleanValue(String SpName, String tag, boolean defaultValue) {
        return getSharedPreferences(SpName).getBoolean(tag, defaultValue);
    }

    private SharedPreferences.Editor getEditor(String fileName) {
        return getSharedPreferences(fileName).edit();
    }

    private SharedPreferences getSharedPreferences(String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
