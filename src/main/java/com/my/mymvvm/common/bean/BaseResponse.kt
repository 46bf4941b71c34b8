/*
 * Generic response wrapper with a nullable payload, a mutable status code and a message.
 */
package com.my.mymvvm.common.bean

data class BaseResponse<D>(
    val data: D?,
    var code: Int,
    val message: String
)
