/*
 * Keeps key-value settings in one SharedPreferences file that is opened by initInstance and held
 * in a static field. Until initInstance has run, every getter returns the caller's default and
 * every setter does nothing. Setters save through apply(), which updates the in-memory values at
 * once and writes to disk in the background without reporting failure. Calling initInstance again
 * switches all later calls to the newly named file.
 */
package library.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedUtils {
    /**
     * Shared by every method; it stays null until initInstance runs, which is why each method
     * checks it first.
     */
    private static SharedPreferences pref;

    public static int getInt(String key, int defValue) {
        if (pref != null) {
            return pref.getInt(key, defValue);
        } else {
            return defValue;
        }
    }

    public static float getFloat(String key, float defValue) {
        if (pref != null) {
            return pref.getFloat(key, defValue);
        } else {
            return defValue;
        }
    }

    public static long getLong(String key, long defValue) {
        if (pref != null) {
            return pref.getLong(key, defValue);
        } else {
            return defValue;
        }
    }

    public static String getString(String key, String defValue) {
        if (pref != null) {
            return pref.getString(key, defValue);
        } else {
            return defValue;
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (pref != null) {
            return pref.getBoolean(key, defValue);
        } else {
            return defValue;
        }
    }

    public static Set<String> getStringSet(String key, Set<String> defValue) {
        if (pref != null) {
            return pref.getStringSet(key, defValue);
        } else {
            return defValue;
        }
    }

    public static void setInt(String key, int value) {
        if (pref != null) {
            // Each setter opens its own editor and applies a single key, so two setter calls make
            // two separate background writes.
            pref.edit().putInt(key, value).apply();
        }
    }

    /**
     * The boxed Float is unboxed for putFloat, so passing null throws NullPointerException instead
     * of being stored or skipped.
     */
    public static void setFloat(String key, Float value) {
        if (pref != null) {
            pref.edit().putFloat(key, value).apply();
        }
    }

    public static void setLong(String key, long value) {
        if (pref != null) {
            pref.edit().putLong(key, value).apply();
        }
    }

    public static void setString(String key, String value) {
        if (pref != null) {
            pref.edit().putString(key, value).apply();
        }
    }

    public static void setBoolean(String key, boolean value) {
        if (pref != null) {
            pref.edit().putBoolean(key, value).apply();
        }
    }

    public static void setStringSet(String key, Set<String> value) {
        if (pref != null) {
            pref.edit().putStringSet(key, value).apply();
        }
    }


    public static void initInstance(Context ctx, String name) {
        // MODE_PRIVATE limits the file to this app; the Context is used only to open the file and
        // is not kept.
        pref = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
