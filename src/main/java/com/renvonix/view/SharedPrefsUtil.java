/*
 * Wraps SharedPreferences behind a process-wide singleton that holds one Context. init stores the
 * context, and every put, remove and get opens the named preferences file in private mode through
 * it. Writes use commit, so each call blocks until the change is written. Reads return the
 * supplied default when the key is absent.
 */
package com.renvonix.view;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {

    /**
     * Created lazily by getInstance; the synchronized method makes concurrent first calls share
     * one instance.
     */
    private static SharedPrefsUtil mInstance;
    /**
     * Null until init runs, so any put, remove or get before then throws NullPointerException in
     * getSharedPreferences.
     */
    private Context context = null;

    public static synchronized SharedPrefsUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefsUtil();
        }
        return mInstance;
    }

    /**
     * 初始化context
     *
     * @param context 上下文
     */
    public void init(Context context) {
        this.context = context;
    }


    /**
     * 存储
     */

    public void putValue(String SpName, String tag, String value) {
        SharedPreferences.Editor editor = getEditor(SpName);
        editor.putString(tag, value);
        // commit writes synchronously on the calling thread. Each put opens its own editor, so two
        // puts mean two separate writes.
        editor.commit();
    }

    public void putValue(String SpName, String tag, int value) {
        SharedPreferences.Editor editor = getEditor(SpName);
        editor.putInt(tag, value);
        editor.commit();
    }

    public void putValue(String SpName, String tag, boolean value) {
        SharedPreferences.Editor editor = getEditor(SpName);
        editor.putBoolean(tag, value);
        editor.commit();
    }

    public void putValue(String SpName, String tag, float value) {
        SharedPreferences.Editor editor = getEditor(SpName);
        editor.putFloat(tag, value);
        editor.commit();
    }

    /**
     * 移除存储
     */

    public void removeData(String SpName, String tag) {
        SharedPreferences.Editor editor = getEditor(SpName);
        editor.remove(tag);
        editor.commit();
    }

    /**
     * 获取保存的数据
     */

    public String getValue(String SpName, String tag, String defaultValue) {
        SharedPreferences userSettings = getSharedPreferences(SpName);
        // SharedPreferences getters throw ClassCastException when the stored type differs. For
        // example, getValue(name, tag, 0) throws on a key that was saved with the String overload.
        return userSettings.getString(tag, defaultValue);
    }

    public int getValue(String SpName, String tag, int defaultValue) {
        SharedPreferences userSettings = getSharedPreferences(SpName);
        return userSettings.getInt(tag, defaultValue);
    }

    public float getValue(String SpName, String tag, float defaultValue) {
        SharedPreferences userSettings = getSharedPreferences(SpName);
        return userSettings.getFloat(tag, defaultValue);
    }

    public Boolean getValue(String SpName, String tag, boolean defaultValue) {
        SharedPreferences userSettings = getSharedPreferences(SpName);
        // The primitive result is autoboxed, so this overload never returns null.
        return userSettings.getBoolean(tag, defaultValue);
    }

    private SharedPreferences.Editor getEditor(String fileName) {
        return getSharedPreferences(fileName).edit();
    }

    private SharedPreferences getSharedPreferences(String fileName) {
        // SpName selects the file, and distinct names are separate stores. MODE_PRIVATE limits the
        // file to this app.
        return context.getSharedPreferences(
                fileName, Context.MODE_PRIVATE);
    }
}
