/*
 * Process-wide wrapper around named SharedPreferences files. getInstance lazily creates one object
 * and init stores the context. Every put, get and remove opens the named file in private mode and
 * works on one key. The parameter called fileName in the put and get methods is the key inside the
 * file dbName. init has to be called before any other method.
 */
package com.galtator.debugfirappupdate;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {

    private static SharedPrefsUtil mInstance = null;

    public static synchronized SharedPrefsUtil getInstance() {
        if (null == mInstance) {
            mInstance = new SharedPrefsUtil();
        }
        return mInstance;
    }

    /**
     * Null until init; getSharedPreferences dereferences it, so any read or write before init
     * throws a NullPointerException.
     */
    private Context context = null;

    public void init(Context context) {
        this.context = context;
    }

    public void putValue(String dbName, String fileName, String value) {
        SharedPreferences.Editor editor = getEditor(dbName);
        editor.putString(fileName, value);
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        editor.commit();
    }

    public void putValue(String dbName, String fileName, int value) {
        SharedPreferences.Editor editor = getEditor(dbName);
        editor.putInt(fileName, value);
        editor.commit();
    }

    public void putBooleanValue(String dbName, String fileName, Boolean value) {
        SharedPreferences.Editor editor = getEditor(dbName);
        editor.putBoolean(fileName, value);
        editor.commit();
    }

    public void removeData(String dbName, String key) {
        SharedPreferences.Editor editor = getEditor(dbName);
        editor.remove(key);
        editor.commit();
    }

    public String getValue(String dbName, String fileName, String initValue) {
        return getSharedPreferences(dbName).getString(fileName, initValue);
    }

    public int getValue(String dbName, String fileName, int initValue) {
        return getSharedPreferences(dbName).getInt(fileName, initValue);
    }

    /**
     * Returns a boxed Boolean that callers unbox with booleanValue.
     */
    public Boolean getBooleanValue(String dbName, String fileName, boolean initValue) {
        return getSharedPreferences(dbName).getBoolean(fileName, initValue);
    }

    private SharedPreferences.Editor getEditor(String dbName) {
        return getSharedPreferences(dbName).edit();
    }

    private SharedPreferences getSharedPreferences(String dbName) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(dbName, Context.MODE_PRIVATE);
    }

}
