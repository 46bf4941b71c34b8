/*
 * Contract that lets each enum constant supply its own numeric code and message.
 */
package com.my.mymvvm.common.helper

interface ResponseExceptionEnumCode {
    val code:Int//异常码
    val message:String//异常信息
}
