/*
 * Runs SpUtils over the in-memory MMKV shadow under the login debug application. One test stores
 * each supported type in a named store and reads it back through the matching typed getter. The
 * other checks when a named store falls back to the default store.
 */
package com.my.mymvvm.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.LoginApplication.class, shadows = ShadowMMKV.class)
public class SpUtilsTest {

    private final SpUtils sp = SpUtils.Companion.getInstance();

    @Test
    public void putStoresEachTypeUnderItsOwnGetter() {
        assertTrue(sp.put("i", 7, "types"));
        assertTrue(sp.put("l", 8L, "types"));
        assertTrue(sp.put("b", true, "types"));
        assertTrue(sp.put("d", 1.5d, "types"));
        assertTrue(sp.put("s", "text", "types"));
        // A value of an unsupported type is refused with false, and contains below shows nothing
        // was stored.
        assertFalse(sp.put("x", new Object(), "types"));

        assertEquals(Integer.valueOf(7), sp.getInt("i", 0, "types"));
        assertEquals(Long.valueOf(8L), sp.getLong("l", 0L, "types"));
        assertTrue(sp.getBoolean("b", false, "types"));
        assertEquals(Double.valueOf(1.5d), sp.getDouble("d", 0d, "types"));
        assertEquals("text", sp.getString("s", null, "types"));
        assertFalse(sp.contains("x", "types"));
    }

    @Test
    public void namedStoreFallsBackToTheDefaultStoreOnlyWithoutDefault() {
        // A null store name writes to the default store.
        sp.putString("shared", "from-default", null);

        // "other" lacks the key, so with a null default the read falls back to the default store
        // and finds the value; a non-null default such as "given" is returned instead.
        assertEquals("from-default", sp.getString("shared", null, "other"));
        assertEquals("given", sp.getString("shared", "given", "other"));

        // Removing from the default store leaves the key absent there.
        sp.removeData("shared", null);
        assertFalse(sp.contains("shared", null));
    }
}
