/*
 * Turns the STS token response into a result for one IGetSTSInfoCallback, storing the token on the
 * helper before notifying and clearing the helper's in-flight flag.
 */
package com.qualerix.mobile.lib.xbase.httpgw

import com.qualerix.mobile.lib.base.http.callback.HttpCallback
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.httpgw.bean.STSResult
import com.qualerix.mobile.lib.xbase.httpgw.callback.IGetSTSInfoCallback

class StsInfoCallback internal constructor(private val helper: STSHelper, private val callback: IGetSTSInfoCallback) : HttpCallback<STSResult> {
	override fun onSucceed(stsResult: STSResult) {
		Logger.d("getSTSInfo success: $stsResult")
		// Only a message of exactly "success" counts, so any other delivered reply is reported as
		// a "-1" failure.
		if ("success" == stsResult.message) {
			helper.stsInfo = stsResult.stsInfo
			callback.onSucceed(helper.stsInfo)
		} else {
			callback.onFailed("-1", "Get STS Info failed.")
		}
		helper.requesting.set(false)
	}

	override fun onFailed(errorCode: String, errorMsg: String) {
		Logger.e("getSTSInfo errorCode: $errorCode ;errorMsg: $errorMsg")
		helper.requesting.set(false)
		callback.onFailed(errorCode, errorMsg)
	}
}
