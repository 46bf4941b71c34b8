/*
 * Registration request whose password field holds MD5Util.encrypt of the username followed by the
 * password.
 */
package com.lorlara.module.login.bean

import com.my.mymvvm.common.utils.MD5Util

class RegisterReq(username:String,Code:String,Password:String) {
    var userName: String =username
    var code: String = Code
    var password: String = MD5Util.encrypt(username+Password)
}
