package com.my.mymvvm.common.utils

import java.security.MessageDigest

object MD5Util {

    /**
     * The MD5 of the UTF-8 bytes of str, as 32 lower-case hex digits.
     */
    @JvmStatic
    fun encrypt(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
