/*
 * Maps the SDK response to a verify code request onto a VoidCallback. SDK failures report
 * GENERAL_ERROR with the SDK text, and a status other than 1 reports SERVER_ERROR with the message
 * from getErrorMessage. Status 1 succeeds with no data.
 */
package com.qualerix.mobile.lib.kugou

import com.zaltatro.kgmusicsdk.IKGMusicHttpResp
import com.qualerix.mobile.lib.base.VoidCallback
import com.qualerix.mobile.lib.base.util.Logger
import org.json.JSONObject

class VerifyCodeResponseHandler(private val callback: VoidCallback) : IKGMusicHttpResp {

    override fun onFail(s: String) {
        Logger.e("kuGouVerificationCode onFail: $s")
        callback.onFailed(KuGouAuth.GENERAL_ERROR, s)
    }

    override fun onSuccess(jsonObject: JSONObject) {
        Logger.e("kuGouVerificationCode onSuccess: $jsonObject")
        try {
            val status = jsonObject.optInt("status")
            // Missing keys read as 0, so a body without status fails with error code 0, an
            // unlisted code.
            val errorCode = jsonObject.optInt("error_code")
            // status 为 1 表示请求成功
            if (1 == status) {
                callback.onSucceed()
            } else {
                callback.onFailed(KuGouAuth.SERVER_ERROR, KuGouAuth.getErrorMessage(errorCode))
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown by the callback's own onSucceed or onFailed.
            Logger.e("kuGouVerificationCode onSuccess exception: $e")
            callback.onFailed(KuGouAuth.GENERAL_ERROR, "fetch kugou scode fail")
        }
    }
}
