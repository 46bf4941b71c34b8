package com.my.mymvvm.common.helper

import com.my.mymvvm.base.utils.DataJsonParse
import retrofit2.HttpException

class ResponseException(val type:ResponseExceptionEnum,override val message:String) :Exception()

/**
 * 获取服务异常信息
 */
fun getResponseErrorMessage(e: Throwable?): String {
    return if(e == null) "" else if (e is HttpException) {
        //通过body返回message
        DataJsonParse.getStringDate(e.response()?.errorBody()?.string(), "message")
    }else{
        e.message ?: ""
    }
}

/**
 * The same message, read as a property of the error.
 */
@get:JvmName("responseErrorMessageOf")
val Throwable?.responseErrorMessage: String
    get() = getResponseErrorMessage(this)

/**
 * The same message, called on the error.
 */
@JvmName("responseErrorMessageOfReceiver")
fun Throwable?.getResponseErrorMessage(): String = getResponseErrorMessage(this)
