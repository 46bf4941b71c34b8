/*
 * Wraps the proxy's callback-based home transfer scan in a Flow, sending each callback result as a
 * BaseResponse while the block stays suspended.
 */
package com.my.module.home.view.repo

import com.my.module.home.net.HomeApiService
import com.my.mymvvm.base.mvvm.m.BaseRepository
import com.my.mymvvm.common.bean.BaseResponse
import com.my.mymvvm.common.proxy.ITouchCallBack
import com.my.mymvvm.common.proxy.TouchProxyHelper
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow

class TransferSmallPackageRepository @Inject constructor() : BaseRepository() {
    @Inject
    lateinit var mApi: HomeApiService

    /**
     * 套餐家庭转移
     */
    suspend fun transferHome(qrKey: String): Flow<BaseResponse<String>> {
        return hasCallbackFlow {
            TouchProxyHelper.oldSmartProxy?.scanHomeTransfer(qrKey, object : ITouchCallBack<String?> {
                override fun success(data: String?) {
                    // Code 200 here is what the activity treats as success.
                    trySend(BaseResponse(data, 200, "success"))

                }

                override fun faild(code: Int, message: String) {
                    // trySend drops the value without throwing if the channel is already closed.
                    trySend(BaseResponse("", code, message))
                }
            })
            // Suspends until the collector cancels or the channel closes; with a null
            // oldSmartProxy nothing is sent, yet the flow still waits here.
            awaitClose {
                LogUtils.i("-----awaitClose-----")
            }
        }
    }
}
