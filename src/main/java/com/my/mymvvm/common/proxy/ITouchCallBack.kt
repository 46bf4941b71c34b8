/*
 * Generic result callback: success carries typed data, and faild carries an error code and a
 * message.
 */
package com.my.mymvvm.common.proxy

interface ITouchCallBack<T> {
    fun success(data : T)

    fun faild(code: Int, message: String)

}
