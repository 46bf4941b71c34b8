/*
 * Request body for authentication; authType, credence and code are copied from the constructor
 * arguments.
 */
package com.lorlara.module.login.bean

class AuthenticationReq(
    loginModel: Int,
    phoneNumber: String,
    authentication: String
) {
    val authType: Int = loginModel
    val credence: String = phoneNumber
    val code: String = authentication
}
