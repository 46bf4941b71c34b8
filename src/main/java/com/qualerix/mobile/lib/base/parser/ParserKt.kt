/*
 * Extension functions that turn org.json values into beans by converting each to a string and
 * passing it to JSONHelper with the reified class.
 */
package com.qualerix.mobile.lib.base.parser

import com.qualerix.mobile.lib.base.json.JSONHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

inline fun <reified T> JSONObject.parseObject(): T = JSONHelper.fromJson(this.toString(),T::class.java)

@Throws(JSONException::class)
inline fun <reified T> JSONArray.parseArray(): MutableList<T> {
    val beanList = ArrayList<T>()
    for (i in 0 until this.length()) {
        val jsonObject = this.getJSONObject(i)
        val bean = JSONHelper.fromJson(jsonObject.toString(),T::class.java)
        // Elements that JSONHelper turns into null are dropped, so the list can be shorter than
        // the array.
        bean?.let { beanList.add(bean) }
    }
    return beanList
}
