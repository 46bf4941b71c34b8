/*
 * Resumes a pending verify code request after init. On success it calls sendVerifyCode again with
 * the saved number and callback. On failure it logs and reports APP_CREDENTIAL_ERROR.
 */
package com.qualerix.mobile.lib.kugou

import com.qualerix.mobile.lib.base.VoidCallback
import com.qualerix.mobile.lib.base.util.Logger

class VerifyCodeAfterInitCallback(
        private val phoneNum: String,
        private val callback: VoidCallback
) : VoidCallback{

    override fun onSucceed() {
        KuGouAuth.sendVerifyCode(phoneNum, callback)
    }

    override fun onFailed(code: String, message: String) {
        Logger.e("kuGouVerificationCode onFailed: $code $message")
        callback.onFailed(KuGouAuth.APP_CREDENTIAL_ERROR, "fetch appId and appSecret fail")
    }
}
