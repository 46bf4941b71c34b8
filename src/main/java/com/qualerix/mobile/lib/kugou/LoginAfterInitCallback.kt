/*
 * Resumes a pending login after init. On success it runs loginWithVerifyCode again with the saved
 * phone number and code. On failure it logs and reports APP_CREDENTIAL_ERROR to the original
 * callback.
 */
package com.qualerix.mobile.lib.kugou

import com.qualerix.mobile.lib.base.Callback
import com.qualerix.mobile.lib.base.VoidCallback
import com.qualerix.mobile.lib.base.util.Logger

class LoginAfterInitCallback(
        private val phoneNum: String,
        private val verificationCode: String,
        private val callback: Callback<String>
) : VoidCallback{

    override fun onSucceed() {
        KuGouAuth.loginWithVerifyCode(phoneNum, verificationCode, callback)
    }

    override fun onFailed(code: String, message: String) {
        Logger.e("kuGouVerificationCode onFailed: $code $message")
        callback.onFailed(KuGouAuth.APP_CREDENTIAL_ERROR, "fetch appId and appSecret fail")
    }
}
