/*
 * Code and message pairs the response handler compares against: 500 for server error, 200 for
 * success, and -1 with an empty message for other errors.
 */
package com.my.mymvvm.common.helper

enum class ResponseExceptionEnum : ResponseExceptionEnumCode {
    INTERNAL_SERVER_ERROR {
        override val code: Int
            get() = 500
        override val message: String
            get() = "服务器内部错误"
    },
    SUCCESS {
        override val code: Int
            get() = 200
        override val message: String
            get() = "成功"
    },
    ERROR {
        override val code: Int
            get() = -1
        override val message: String
            get() = ""
    },
}
