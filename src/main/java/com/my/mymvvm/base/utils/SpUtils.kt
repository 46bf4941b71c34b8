/*
 * Keeps key-value data in MMKV stores: one default store, or a named store picked by spName. Named
 * stores are opened on first use and then cached in a map, so later calls reuse the same instance.
 * Every put and get method follows the same pattern: a null spName goes to MMKV.defaultMMKV(), and
 * any other value goes through getMMKV. initMMKV must run before any read or write, because MMKV
 * has to be initialized first.
 */
package com.my.mymvvm.base.utils

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.mmkv.MMKV

class SpUtils private constructor() {

    /**
     * Cache from store ID to its opened MMKV instance; entries are added here and never removed.
     */
    private var MMKVPool: HashMap<String, MMKV> = HashMap()

    private fun getMMKV(name: String): MMKV {
        // On a cache miss, the store is opened with mmkvWithID and stored under its name. The !!
        // throws if MMKV returns null, for example when it has not been initialized.
        return if (MMKVPool[name] == null) {
            val mmkv = MMKV.mmkvWithID(name)!!
            MMKVPool[name] = mmkv
            mmkv
        } else {
            MMKVPool[name]!!
        }
    }

    fun initMMKV(context: Context): String {
        // Returns the root directory string that MMKV.initialize reports.
        return MMKV.initialize(context)
    }

    companion object {
        /**
         * Lazily built single instance; the constructor is private, so all callers share one
         * cache.
         */
        val instance: SpUtils by lazy { SpUtils() }
    }

    @SuppressLint("CommitPrefEdits")
    fun put(key: String, value: Any, spName: String? = null): Boolean? {
        // Picks the typed writer by the value's runtime type. Any other type, such as Short or a
        // list, writes nothing and returns false.
        return when (value) {
            is Int -> {
                putInt(key, value, spName)
            }
            is Long -> {
                putLong(key, value, spName)
            }
            is Float -> {
                putFloat(key, value, spName)
            }
            is Double -> {
                putDouble(key, value, spName)
            }
            is String -> {
                putString(key, value, spName)
            }
            is Boolean -> {
                putBoolean(key, value, spName)
            }
            else -> false
        }
    }

    fun removeData(key: String, spName: String? = null) {
        if (spName == null) {
            // With the safe call, nothing happens if the default store is unavailable.
            MMKV.defaultMMKV()?.removeValueForKey(key)

        } else {
            getMMKV(spName).removeValueForKey(key)
        }
    }

    /**
     * 清空SP
     */
    fun clearSP(spName: String? = null) {
        if (spName == null) {
            MMKV.defaultMMKV()?.clearAll()
        } else {
            getMMKV(spName).clearAll()
        }
    }

    /**
     * 存储字符串
     */
    @SuppressLint("CommitPrefEdits")
    fun putString(key: String, value: String, spName: String? = null): Boolean? {
        return if (spName == null) {
            // Returns the encode result, or null when the default store is unavailable.
            MMKV.defaultMMKV()?.encode(key, value)
        } else {
            getMMKV(spName).encode(key, value)
        }
    }

    /**
     * 指定的 spName 中没有值时回退到默认 MMKV
     */
    fun getString(key: String, defValue: String?, spName: String? = null): String? {
        return if (spName == null) {
            MMKV.defaultMMKV()?.decodeString(key, defValue)
        } else {
            // The default store is checked only when the named store yields null. For example, if
            // the key is missing and defValue is null, the value saved under the same key in the
            // default store is returned.
            getMMKV(spName).decodeString(key, defValue) ?: MMKV.defaultMMKV()?.decodeString(key, defValue)
        }
    }

    /**
     * 存储int
     */
    @SuppressLint("CommitPrefEdits")
    fun putInt(key: String, value: Int, spName: String?): Boolean? {
        return if (spName == null) {
            MMKV.defaultMMKV()?.encode(key, value)
        } else {
            getMMKV(spName).encode(key, value)
        }
    }

    fun getInt(key: String, defValue: Int, spName: String? = null): Int? {
        return if (spName == null) {
            // Returns null only when the default store is unavailable; otherwise it returns the
            // stored value or defValue.
            MMKV.defaultMMKV()?.decodeInt(key, defValue)
        } else {
            getMMKV(spName).decodeInt(key, defValue)
        }
    }

    /**
     * 存储long
     */
    @SuppressLint("CommitPrefEdits")
    fun putLong(key: String, value: Long, spName: String?): Boolean? {
        return if (spName == null) {
            MMKV.defaultMMKV()?.encode(key, value)
        } else {
            getMMKV(spName).encode(key, value)
        }
    }

    fun getLong(key: String, defValue: Long, spName: String? = null): Long? {
        return if (spName == null) {
            MMKV.defaultMMKV()?.decodeLong(key, defValue)
        } else {
            getMMKV(spName).decodeLong(key, defValue)
        }
    }

    /**
     * 存储double
     */
    @SuppressLint("CommitPrefEdits")
    fun putDouble(key: String, value: Double, spName: String?): Boolean? {
        return if (spName == null) {
            MMKV.defaultMMKV()?.encode(key, value)
        } else {
            getMMKV(spName).encode(key, value)
        }
    }

    fun getDouble(key: String, defValue: Double, spName: String? = null): Double? {
        return if (spName == null) {
            MMKV.defaultMMKV()?.decodeDouble(key, defValue)
        } else {
            getMMKV(spName).decodeDouble(key, defValue)
        }
    }

    /**
     * 存储float
     */
    @SuppressLint("CommitPrefEdits")
    fun putFloat(key: String, value: Float, spName: String?): Boolean? {
        return if (spName == null) {
            MMKV.defaultMMKV()?.encode(key, value)
        } else {
            getMMKV(spName).encode(key, value)
        }
    }

    fun getFloat(key: String, defValue: Float, spName: String? = null): Float? {
        return if (spName == null) {
            MMKV.defaultMMKV()?.decodeFloat(key, defValue)
        } else {
            getMMKV(spName).decodeFloat(key, defValue)
        }
    }

    /**
     * 存储boolean
     */
    @SuppressLint("CommitPrefEdits")
    fun putBoolean(key: String, value: Boolean, spName: String?): Boolean? {
        return if (spName == null) {
            MMKV.defaultMMKV()?.encode(key, value)
        } else {
            getMMKV(spName).encode(key, value)
        }
    }

    fun getBoolean(key: String, defValue: Boolean, spName: String? = null): Boolean {
        val value = if (spName == null) {
            MMKV.defaultMMKV()?.decodeBool(key, defValue)
        } else {
            getMMKV(spName).decodeBool(key, defValue)
        }
        // Turns a null result into false. So if the default store is unavailable, getBoolean(key,
        // true) returns false, not the given default.
        return value == true
    }

    /**
     * 判断是否存在key
     */
    fun contains(key: String, spName: String? = null): Boolean? {
        return if (spName == null) {
            // Returns null rather than false when the default store is unavailable.
            MMKV.defaultMMKV()?.contains(key)
        } else {
            getMMKV(spName).contains(key)
        }
    }
}
