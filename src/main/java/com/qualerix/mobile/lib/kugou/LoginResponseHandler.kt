/*
 * Turns the SDK login response into a Callback<String> result. SDK failures and exceptions report
 * GENERAL_ERROR, a status other than 1 reports SERVER_ERROR with the mapped message, and status 1
 * passes on the data string.
 */
package com.qualerix.mobile.lib.kugou

import android.text.TextUtils
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp
import com.qualerix.mobile.lib.base.Callback
import com.qualerix.mobile.lib.base.util.Logger
import org.json.JSONObject

class LoginResponseHandler(private val callback: Callback<String>) : IKGMusicHttpResp {

    override fun onFail(s: String) {
        Logger.e("login onFail: $s")
        callback.onFailed(KuGouAuth.GENERAL_ERROR, s)
    }

    override fun onSuccess(jsonObject: JSONObject) {
        Logger.e("login onSuccess")
        try {
            // optInt gives 0 for a missing key, so a response without status is treated as a
            // failure.
            val status = jsonObject.optInt("status")
            val errorCode = jsonObject.optInt("error_code")
            // status 为 1 表示请求成功
            if (1 == status) {
                val json = jsonObject.optString("data")
                // Status 1 with missing or empty data is still reported as a failure.
                if (TextUtils.isEmpty(json)) {
                    callback.onFailed(KuGouAuth.GENERAL_ERROR, "kuGouLogin loginWithMobile data is empty")
                } else {
                    callback.onSucceed(json)
                }
            } else {
                val message = KuGouAuth.getErrorMessage(errorCode)
                callback.onFailed(KuGouAuth.SERVER_ERROR, message)
            }
        } catch (e: Exception) {
            callback.onFailed(KuGouAuth.GENERAL_ERROR, "")
        }
    }
}
