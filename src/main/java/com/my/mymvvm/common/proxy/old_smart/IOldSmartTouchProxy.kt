/*
 * Old-smart module contract reached through TouchProxyHelper.oldSmartProxy. It mixes calls that
 * answer through ITouchCallBack (menu user info, QR transfer, login) with direct hooks for loading
 * UI, Bluetooth, home switching and error codes.
 */
package com.my.mymvvm.common.proxy.old_smart

import android.app.Activity

import com.my.mymvvm.common.proxy.ITouchCallBack

import retrofit2.Converter

abstract class IOldSmartTouchProxy {
    abstract fun getsysMappMenu(callBack: ITouchCallBack<LoginUserInfo>)
    abstract fun setSysMapMenuLoginUserInfo(loginUserInfo: LoginUserInfo?)
    abstract fun scanHomeTransfer(qrKey: String?, callBack: ITouchCallBack<String?>)
    abstract fun login(
        authType: Int,
        loginname: String?,
        password: String?,
        callBack: ITouchCallBack<Boolean>
    )

    abstract fun dismissLoading(activity: Activity?)
    abstract fun showLoading(activity: Activity?, message: String?)
    abstract fun setJumpToDeviceOTAActivityBean(userDevicesBean: String?)
    abstract fun checkBleByFastBle()
    abstract fun changeHome(homeId: String?)
    /**
     * The result may be null, so callers building a Retrofit instance must handle a missing
     * converter factory.
     */
    abstract fun getMyGsonConverter(): Converter.Factory?
    abstract fun logout()
    abstract fun getAppKey(): String
    abstract fun getErrorCode(): String
    abstract fun putErrorCode()

}
