/*
 * Holds one shared PhoneInfo, built when the companion object is first initialized.
 */
package com.qualerix.mobile.lib.xbase.phone

/**
 * Function : 手机信息获取件
 */
class PhoneCenter private constructor() {
    companion object {
        val info: PhoneInfo = PhoneInfo()
    }
}
