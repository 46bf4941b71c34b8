package com.my.mymvvm.base.utils

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object BindingReflex {

    /**
     * Inflates the ViewBinding named among the type arguments of aClass's generic superclass,
     * looking further up the class chain until one is found.
     */
    @Suppress("UNCHECKED_CAST")
    fun <V : ViewBinding> reflexViewBinding(aClass: Class<*>, from: LayoutInflater?): V {
        var clazz: Class<*>? = aClass
        while (clazz != null) {
            val superType = clazz.genericSuperclass
            if (superType is ParameterizedType) {
                for (type in superType.actualTypeArguments) {
                    if (type is Class<*> && ViewBinding::class.java.isAssignableFrom(type)) {
                        val inflate = type.getMethod("inflate", LayoutInflater::class.java)
                        return inflate.invoke(null, from) as V
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${aClass.name}")
    }
}
