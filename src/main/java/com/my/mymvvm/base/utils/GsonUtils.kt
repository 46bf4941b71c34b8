package com.my.mymvvm.base.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object GsonUtils {

    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    /**
     * The type List<clazz>, for fromJson.
     */
    @JvmStatic
    fun getListType(clazz: Class<*>): Type = TypeToken.getParameterized(List::class.java, clazz).type

    /**
     * A Gson that writes whole-number doubles as integers (1.0 as 1), so maps parsed from JSON
     * keep their integers when written again.
     */
    @JvmStatic
    fun getIntToDoubleGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Double::class.javaObjectType, JsonSerializer<Double> { src, _, _ ->
            if (src == src.toLong().toDouble()) JsonPrimitive(src.toLong()) else JsonPrimitive(src)
        })
        .create()
}
