/*
 * Hands out an STS token from one shared instance, caching the last one fetched. A caller gets the
 * cached token while it is valid, gets a "-99" failure when no user is logged in, or is added to
 * the waiting list while the requesting flag shows a request in flight. Otherwise it starts a POST
 * with an empty JSON body. StsInfoCallback stores that result, answers the starting caller, then
 * answers the waiting list through takeWaiting.
 */
package com.qualerix.mobile.lib.xbase.httpgw

import com.qualerix.mobile.lib.base.http.HttpRequest
import com.qualerix.mobile.lib.base.http.request.PostRequest
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter
import com.qualerix.mobile.lib.xbase.env.RKEnvManager
import com.qualerix.mobile.lib.xbase.httpgw.bean.STSResult
import com.qualerix.mobile.lib.xbase.httpgw.callback.IGetSTSInfoCallback
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode

class STSHelper {
	companion object {

		private const val tokenPath = "/v1/sts/StsService/GetToken"

		val instance: STSHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
			STSHelper()
		}

	}

	/**
	 * Last token fetched, written by StsInfoCallback and read here without a lock.
	 */
	internal var stsInfo: STSResult.StsInfoBean? = null
	internal var requesting: AtomicBoolean = AtomicBoolean(false)
	/**
	 * Callbacks queued behind the request in flight; this list is also the lock held while
	 * requesting is checked and a callback is added.
	 */
	private val waiting = ArrayList<IGetSTSInfoCallback>()
	// 判断stsInfo是否有效
	fun isStsInfoValid(): Boolean {
		return !(stsInfo == null || !stsInfo!!.isValid())
	}

	fun fetchStsInfo(stsInfoCallback: IGetSTSInfoCallback) {
		if (stsInfo != null && stsInfo!!.isValid()) {
			stsInfoCallback.onSucceed(stsInfo)
			return
		}

		if (!RKAccountCenter.getInstance().isUserValid()) {
			stsInfoCallback.onFailed("-99", "The acount is not logged in.")
			return
		}

		synchronized(waiting) {
			// A caller that finds a request in flight gets that request's answer.
			if (requesting.get()) {
				waiting.add(stsInfoCallback)
				return
			}
		}
		while (!requesting.get()) {
			// Checks the cache again, since a request that finished after the first check may have
			// filled it.
			if (stsInfo != null && stsInfo!!.isValid()) {
				stsInfoCallback.onSucceed(stsInfo)
				return
			}
			requesting.set(true)
			(HttpRequest.post().url(RKEnvManager.app().getHttpGWUrl() + tokenPath) as PostRequest).jsonStr("{}").build()
					.enqueue(STSResult::class.java, StsInfoCallback(this@STSHelper, object : IGetSTSInfoCallback {
						override fun onSucceed(sStsInfoBean: STSResult.StsInfoBean?) {
							stsInfoCallback.onSucceed(sStsInfoBean)
							takeWaiting().forEach { it.onSucceed(sStsInfoBean) }
						}

						override fun onFailed(code: String?, msg: String?) {
							stsInfoCallback.onFailed(code, msg)
							takeWaiting().forEach { it.onFailed(code, msg) }
						}
					}))
		}

	}

	/**
	 * Ends the request in flight and hands back the callers waiting on it, in one step so that no
	 * caller is left waiting on a request that has already been answered.
	 */
	private fun takeWaiting() = synchronized(waiting) {
		requesting.set(false)
		ArrayList(waiting).also { waiting.clear() }
	}
}
