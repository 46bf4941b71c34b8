package com.my.mymvvm.common.utils

/**
 * AES decryption of Base64 text with the app's keys (secretutils.AESUtil does the work).
 */
object AESUtil {

    private const val KEY_DEBUG = "DEBUG_KEY_16CHAR"

    /**
     * Decrypts data (Base64 of AES/ECB) with the debug key when isDebug, else the release key;
     * "" or null when it can't be decrypted.
     */
    @JvmStatic
    fun DecryptWithBase64(isDebug: Boolean, data: String?): String? =
        com.belderix.sytenia.aep.living.secretutils.AESUtil.Decrypt(
            data,
            if (isDebug) KEY_DEBUG else com.belderix.sytenia.aep.living.secretutils.AESUtil.getAESKey()
        )

    /** text URL-decoded as UTF-8 (null stays null). */
    @JvmStatic
    fun URLDecode(text: String?): String? = text?.let { java.net.URLDecoder.decode(it, "UTF-8") }
}
