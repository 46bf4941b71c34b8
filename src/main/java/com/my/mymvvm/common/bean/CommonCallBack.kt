/*
 * Callback contract that reports either a result, which may be null, or a failure code with its
 * message.
 */
package com.my.mymvvm.common.bean

interface CommonCallBack<T>{
    fun success(data:T?);
    fun faild(code:Int,message:String)
}
