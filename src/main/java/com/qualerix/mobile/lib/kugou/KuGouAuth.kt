/*
 * Starts phone verification code requests and logins with the music SDK. Each request first checks
 * the two values read by isAppCredentialMissing. If either is empty, it asks the auth helper to
 * init and hands it a callback that repeats the same request on success, which checks the values
 * again. Response handler classes map server error codes to messages through getErrorMessage and
 * report failures with the string codes defined here.
 */
package com.qualerix.mobile.lib.kugou

import android.text.TextUtils
import com.zaltatro.common.a_2
import com.zaltatro.kgmusicsdk.KGMusicSDK
import com.qualerix.mobile.lib.base.Callback
import com.qualerix.mobile.lib.base.VoidCallback
import com.qualerix.mobile.lib.xbase.appserver.ThirdAuthHelper

object KuGouAuth {
    /**
     * String codes given to callbacks: general for SDK or parse failures, credential for a failed
     * init, server for a status other than 1.
     */
    const val GENERAL_ERROR = "-1"
    const val APP_CREDENTIAL_ERROR = "-2"
    const val SERVER_ERROR = "-3"

    /**
     * error code from server
     */
    @JvmStatic
    fun getErrorMessage(errorCode: Int): String {
        return buildErrorMessage(errorCode)
    }

    private fun isAppCredentialMissing(): Boolean {
        // True when either value is null or empty.
        return TextUtils.isEmpty(a_2.e().a()) || TextUtils.isEmpty(a_2.e().b())
    }

    /**
     * 获取验证码
     */
    @JvmStatic
    fun sendVerifyCode(phoneNum: String, callback: VoidCallback) {
        if (isAppCredentialMissing()) {
            // Returns here; the request is sent only from the callback after init succeeds.
            ThirdAuthHelper.getInstance().initKuGou(VerifyCodeAfterInitCallback(phoneNum, callback))
            return
        }

        KGMusicSDK.sharedInstance().requestVerifyCode(phoneNum, VerifyCodeResponseHandler(callback))
    }

    /**
     * 登录酷狗账号
     */
    @JvmStatic
    fun loginWithVerifyCode(phoneNum: String, verificationCode: String, callback: Callback<String>) {
        if (isAppCredentialMissing()) {
            ThirdAuthHelper.getInstance().initKuGou(LoginAfterInitCallback(phoneNum, verificationCode, callback))
            return
        }

        KGMusicSDK.sharedInstance().loginWithMobile(null, phoneNum, verificationCode, LoginResponseHandler(callback))
    }

    /**
     * build error message
     * @return message
     */
    private fun buildErrorMessage(errorCode: Int): String {
        // Codes 100103 and 101169 share one message, and any code not listed gives an empty
        // message.
        when(errorCode) {
            100001-> return "系统繁忙，请稍后再试"
            100103,101169 -> return "验证码错误"
            100104 -> return "频率超过限制，请稍后再试"
            100106 -> return "失败次数过多，建议稍后再试"
            100108 -> return "登录超时，请稍后再试"
            101056 -> return "登录次数过多，请稍后再试"
            101077 -> return "短信发送失败，请更换手机号"
            101163 -> return "获取次数已达上限，请明日再试"
            101168 -> return "验证码失效"
            else -> return ""
        }
    }
}
