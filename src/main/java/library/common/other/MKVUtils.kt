/*
 * Key-value storage helper over MMKV, used through one lazily created instance. Each call goes to
 * a named store when spName is given, opened once by getMMKV and cached in MMKVPool, or to the
 * default store when spName is null. initMMKV has to run before any other call, because MMKV must
 * be initialized before a store is opened. put chooses the typed writer from the runtime type of
 * value.
 */
package library.common.other

import android.content.Context
import com.tencent.mmkv.MMKV
import java.util.HashMap

/**
 * @desc    :SpUtil 替代MMKV
 */
class MKVUtils private constructor() {
    //自定义mmkv存储中心
    private var MMKVPool = HashMap<String, MMKV>()

    companion object {
        // by lazy is synchronized by default, so threads racing on first access still get one
        // instance.
        val instance by lazy { MKVUtils() }
    }

    //获取自定义MMKV缓存中心实例
    private fun getMMKV(customMMKV: String): MMKV {
        // An ID not yet seen opens its store with mmkvWithID; the !! throws if that returns null.
        return if (MMKVPool[customMMKV] == null) {
            val mKv = MMKV.mmkvWithID(customMMKV)
            MMKVPool[customMMKV] = mKv!!
            mKv
        } else {
            MMKVPool[customMMKV]!!
        }
    }

    //初始化MMKV默认缓存中心
    fun initMMKV(context: Context): String {
        return MMKV.initialize(context)
    }


    // 存储数据
    fun put(key: String, value: Any, spName: String? = null): Boolean? {
        // Example: put("k", 5) stores an Int and put("k", 5L) a Long; other types, such as Short
        // or Char, store nothing and return false.
        return when (value) {
            is Int -> putInt(key, value, spName)
            is Long -> putLong(key, value, spName)
            is Float -> putFloat(key, value, spName)
            is Double -> putDouble(key, value, spName)
            is String -> putString(key, value, spName)
            is Boolean -> putBoolean(key, value, spName)
            else -> false
        }
    }

    //移除数据
    fun removeData(key: String, spName: String? = null) {
        // If defaultMMKV() returns null, nothing is removed.
        if (spName == null) {
            MMKV.defaultMMKV()?.removeValueForKey(key)
        } else {
            getMMKV(spName).removeValueForKey(key)
        }
    }

    //清除多个数据
    fun clearSP(spName: String? = null) {
        if (spName == null) {
            MMKV.defaultMMKV()?.clearAll()
        } else {
            getMMKV(spName).clearAll()
        }
    }

    // 存String数据
    fun putString(key: String, value: String, spName: String? = null): Boolean? {
        // encode on a named store never yields null, so the elvis reaches the default store only
        // when spName is null; the result is null only if the default store is unavailable.
        return spName?.let { getMMKV(it).encode(key, value) }
            ?: MMKV.defaultMMKV()?.encode(key, value)
    }

    // 取String数据
    fun getString(key: String, defValue: String?, spName: String? = null): String? {
        return spName?.let { getMMKV(it).decodeString(key, defValue) }
            ?: MMKV.defaultMMKV()?.decodeString(key, defValue)
    }

    // 存Int数据
    fun putInt(key: String, value: Int, spName: String?): Boolean? {
        return spName?.let { getMMKV(it).encode(key, value) }
            ?: MMKV.defaultMMKV()?.encode(key, value)
    }

    // 取Int数据
    fun getInt(key: String, defValue: Int, spName: String? = null): Int? {
        // Returns the stored value or defValue, and null only when spName is null and no default
        // store is available.
        return spName?.let { getMMKV(it).decodeInt(key, defValue) }
            ?: MMKV.defaultMMKV()?.decodeInt(key, defValue)
    }

    // 存Long数据
    fun putLong(key: String, value: Long, spName: String?): Boolean? {
        return spName?.let { getMMKV(it).encode(key, value) }
            ?: MMKV.defaultMMKV()?.encode(key, value)
    }

    // 取Long数据
    fun getLong(key: String, defValue: Long, spName: String? = null): Long? {
        return spName?.let { getMMKV(it).decodeLong(key, defValue) }
            ?: MMKV.defaultMMKV()?.decodeLong(key, defValue)
    }

    // 存Double数据
    fun putDouble(key: String, value: Double, spName: String?): Boolean? {
        return spName?.let { getMMKV(it).encode(key, value) }
            ?: MMKV.defaultMMKV()?.encode(key, value)
    }

    // 取Double数据
    fun getDouble(key: String, defValue: Double, spName: String? = null): Double? {
        return spName?.let { getMMKV(it).decodeDouble(key, defValue) }
            ?: MMKV.defaultMMKV()?.decodeDouble(key, defValue)
    }

    // 存Float数据
    fun putFloat(key: String, value: Float, spName: String?): Boolean? {
        return spName?.let { getMMKV(it).encode(key, value) }
            ?: MMKV.defaultMMKV()?.encode(key, value)
    }

    // 取Float数据
    fun getFloat(key: String, defValue: Float, spName: String? = null): Float? {
        return spName?.let { getMMKV(it).decodeFloat(key, defValue) }
            ?: MMKV.defaultMMKV()?.decodeFloat(key, defValue)
    }

    // 存Boolean数据
    fun putBoolean(key: String, value: Boolean, spName: String?): Boolean? {
        return spName?.let { getMMKV(it).encode(key, value) }
            ?: MMKV.defaultMMKV()?.encode(key, value)
    }

    // 取Boolean数据
    fun getBoolean(key: String, defValue: Boolean, spName: String? = null): Boolean {
        // Unlike the other readers this returns a plain Boolean: a null result is not equal to
        // true, so it becomes false even when defValue is true.
        return (spName?.let { getMMKV(it).decodeBool(key, defValue) }
            ?: MMKV.defaultMMKV()?.decodeBool(key, defValue)) == true
    }


    /**
     * 检查mmkv中是否存在该key
     */
    fun contains(key: String, spName: String? = null): Boolean? {
        // Null only when spName is null and the default store is unavailable.
        return spName?.let { getMMKV(it).contains(key) }
            ?: MMKV.defaultMMKV()?.contains(key)
    }
}
