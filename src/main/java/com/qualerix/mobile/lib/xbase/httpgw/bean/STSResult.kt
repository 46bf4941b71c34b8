/*
 * Holds a credential response made of temporary access credentials and a message, and judges
 * whether those credentials are still usable. isValid() needs all four credential fields to be
 * non-empty. It then reads expiration as a UTC timestamp and accepts the credentials only while at
 * least RESERVED_TIME is left before they expire.
 */
package com.qualerix.mobile.lib.xbase.httpgw.bean

import android.text.TextUtils
import com.qualerix.mobile.lib.entity.BaseBean
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class STSResult : BaseBean() {

    var stsInfo: StsInfoBean? = null

    var message: String? = null

    class StsInfoBean : BaseBean() {
        var token: String? = null
        var accessKeyId: String? = null
        var accessKeySecret: String? = null
        var expiration: String? = null

        fun isValid(): Boolean {
            return if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret) || TextUtils.isEmpty(token) || TextUtils.isEmpty(expiration)) {
                false
            } else {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.CHINA)
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                val expireDate = sdf.parse(expiration)
                // With expiry at 10:00:00 and the clock at 09:56:00, 240000 ms remain, which is
                // under the 300000 ms margin, so the result is false.
                expireDate.time - System.currentTimeMillis() >= RESERVED_TIME
            }
        }
    }

    companion object {
        const val MESSAGE_SUCCESS = "success"

        /**
         * 预留5分钟
         */
        const val RESERVED_TIME = 5 * 60 * 1000
    }
}
