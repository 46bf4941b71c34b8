/*
 * Request body for an SMS code: the telephone number and the sms type.
 */
package com.lorlara.module.login.bean

class GetsmsCode(tele: String, smsType: Int) {
    var telephone: String = tele
    var smsType: Int = smsType
}
