/*
 * Integer codes for login status, login type and SMS code type.
 */
package com.lorlara.module.login.helper

object Constant {
    /**
     * Values repeat across groups, for example 2 appears in all three, so compare codes only
     * within one group.
     */
    object LOGINSTATUS {
        const val LOGIN_ING = 1
        const val LOGIN_SUCCESS = 2
        const val LOGIN_FAILD = 3
        const val RESET_SUCCESS = 4
    }

    object LOGINTYPE {
        const val PASSWORD_LOGIN = 1
        const val CODE_LOGIN = 2
    }

    object CODETYPE {
        const val REGISTER = 1
        const val LOGIN = 2
        const val RESET_PASSWORD = 3
        const val FORGET_PASSWORD = 4
    }


}
