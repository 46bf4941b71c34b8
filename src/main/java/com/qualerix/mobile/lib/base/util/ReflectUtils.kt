/*
 * Reads and writes a named field by reflection. It searches from the object's runtime class up
 * through its superclasses until one of them declares a field with that name, so private and
 * inherited fields can be reached. Failures are swallowed: getField returns null and setField does
 * nothing. That covers a missing field and a failing get or set alike.
 */
package com.qualerix.mobile.lib.base.util

import java.lang.reflect.Field

object ReflectUtils {

    fun<T> getField(any: Any, fieldName:String): T? {
        val cls = any.javaClass
        var field:Field? = null
        var clazz:Class<*>? = cls
        while (clazz != null) {
            try {
                // getDeclaredField only sees fields declared by this exact class, so the loop has
                // to climb the superclass chain.
                field = clazz.getDeclaredField(fieldName)
                break
            } catch (e: NoSuchFieldException) {
                //ignored error
            }
            clazz = clazz.superclass
        }
        if (field != null) {
            // Turns off access checks so that private fields can be read.
            field.isAccessible = true
            try {
                // The cast to T is unchecked, so a wrong T only fails where the caller uses the
                // value.
                val value:T = field.get(any) as T
                return value
            } catch (e:Exception) {
               //ignored error
            }

        }
        return null
    }

    fun setField(any: Any, fieldName:String, value:Any?) {
        val cls = any.javaClass
        var field:Field? = null
        var clazz:Class<*>? = cls
        while (clazz != null) {
            try {
                field = clazz.getDeclaredField(fieldName)
                break
            } catch (e: NoSuchFieldException) {
                //ignored error
            }

            clazz = clazz.superclass
        }
        if (field != null) {
            field.isAccessible = true
            try {
                field.set(any,value)
            } catch (e:Exception) {
                //ignored error
            }

        }
    }
}
