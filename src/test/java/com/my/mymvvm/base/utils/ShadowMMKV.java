// Test stand-in for MMKV's native store (its Android libraries don't load on the JVM): each store ID keeps its values in memory, apart for each application (a test's new application is a new install).
package com.my.mymvvm.base.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric replaces MMKV's methods below with these in tests that list this class among their
 * shadows.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    /**
     * Outer key is the application object, middle key the store ID, and the inner map holds the
     * values. Weak keys let a finished application's stores be dropped once nothing else holds
     * that application. Every access synchronizes on this map, since WeakHashMap is not
     * thread-safe.
     */
    private static final Map<Object, Map<String, Map<String, Object>>> STORES = new java.util.WeakHashMap<>();

    /**
     * Set by mmkvWithID; it decides which inner map this shadow's MMKV object reads and writes.
     */
    private String id;

    @Resetter
    public static void reset() {
        STORES.clear();
    }

    @Implementation
    protected static String initialize(Context context) {
        // Only builds the root path from the files directory; nothing native is loaded and no
        // directory is created.
        return context.getFilesDir().getPath() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String mmapID) {
        // Builds an MMKV through its constructor that takes a long handle, passing 0, so no native
        // store stands behind it and the shadow methods below serve its calls.
        MMKV mmkv = ReflectionHelpers.callConstructor(MMKV.class, ReflectionHelpers.ClassParameter.from(long.class, 0L));
        // extract returns the shadow attached to the new object, and the store ID is stored on it.
        ShadowMMKV shadow = Shadow.extract(mmkv);
        shadow.id = mmapID;
        return mmkv;
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        // The default store is simply the store ID mmkv.default.
        return mmkvWithID("mmkv.default");
    }

    private Map<String, Object> values() {
        // the application first: asked under the lock, a test starting its application waits on this lock
        Object application = RuntimeEnvironment.getApplication();
        synchronized (STORES) {
            // The application's map and then the ID's map are created on first use, so a new ID
            // starts empty.
            return STORES.computeIfAbsent(application, k -> new HashMap<>()).computeIfAbsent(id, k -> new HashMap<>());
        }
    }

    private boolean put(String key, Object value) {
        values().put(key, value);
        // Reports success for any key and value, including a null value.
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defaultValue) {
        Object value = values().get(key);
        // A null or missing value yields the caller's default. A value read with a different type
        // than it was written with fails at the caller: encode(k, 1) followed by decodeLong(k, 0L)
        // casts an Integer to Long and throws ClassCastException.
        return value == null ? defaultValue : (T) value;
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, float value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, double value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected float decodeFloat(String key, float defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected double decodeDouble(String key, double defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected boolean contains(String key) {
        // Checks only this store ID under the current application.
        return values().containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(String key) {
        values().remove(key);
    }

    @Implementation
    protected void clearAll() {
        // Empties this store ID under the current application; other IDs keep their values.
        values().clear();
    }
}
