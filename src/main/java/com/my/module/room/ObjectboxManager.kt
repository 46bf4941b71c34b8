/*
 * Keeps one lazily created manager that opens the shared ObjectBox store and wraps Box writes,
 * queries and removals in callback-style helpers. On creation it finds the running Application
 * through reflection and builds an ObjectboxStore, which assigns ObjectboxStore.boxStore. Every
 * query helper builds a Query, hands the result to the callback synchronously on the caller's
 * thread, then closes the query.
 */
package com.my.module.room

import android.app.Application
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

class ObjectboxManager private constructor() {

    companion object {
        val instance: ObjectboxManager by lazy { ObjectboxManager() }
    }

    interface DaoCallBack<T> {
        fun callBack(data: T)
    }

    init {
        // The built ObjectboxStore is thrown away because only its assignment of
        // ObjectboxStore.boxStore matters; if no Application is found, boxStore stays unset and
        // later reads of it throw.
        getSystemApp()?.let { ObjectboxStore(it) }
    }

    private fun getSystemApp(): Application? {
        try {
            val clazz = Class.forName("android.app.ActivityThread")
            val currentActivityThreadMethod = clazz.getDeclaredMethod("currentActivityThread")
            val mInitialApplicationField = clazz.getDeclaredField("mInitialApplication")
            mInitialApplicationField.isAccessible = true
            // The method is static, so it is invoked with a null receiver, and the field is read
            // from the ActivityThread it returns.
            return mInitialApplicationField.get(currentActivityThreadMethod.invoke(null)) as Application
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> insertUpdateData(
        box: Box<T>,
        data: T,
        daoCallBack: ObjectboxManager.DaoCallBack<T>?
    ) {
        // An object whose id is 0 is inserted and gets a new id, while a nonzero id overwrites
        // that row, so the callback sees the stored id.
        box.put(data)
        daoCallBack?.callBack(data)
    }

    fun deleteData(queryBuilder: QueryBuilder<*>) {
        val query = queryBuilder.build()
        // Removes every entity matched by the builder's conditions.
        query.remove()
        query.close()
    }

    fun <T> queryData(queryBuilder: QueryBuilder<T>, daoCallBack: DaoCallBack<List<T>>?) {
        val query = queryBuilder.build()
        daoCallBack?.callBack(query.find())
        query.close()
    }

    fun <T> queryFirstOneData(queryBuilder: QueryBuilder<T>, daoCallBack: DaoCallBack<T?>?) {
        val query = queryBuilder.build()
        val data = query.findFirst()
        daoCallBack?.callBack(data)
        query.close()
    }
}
