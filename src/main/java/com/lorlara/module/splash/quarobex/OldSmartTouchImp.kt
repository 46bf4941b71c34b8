/*
 * Implements the IOldSmartTouchProxy contract by handing calls to concrete app components. Login,
 * menu lookup and QR home transfer go to the OldSmartTouchHelper singleton, logout and home
 * switching act on UserService and MainActivity, and loading dialogs go through LoadingAlert.
 * Error-code text is fetched through UserDeviceServer by putErrorCode and stored in shared
 * preferences under share_data/errorcodeMessage. getErrorCode reads that value back, so it returns
 * an empty string until a fetch has succeeded.
 */
package com.lorlara.module.splash.quarobex

import android.app.Activity

import com.brarovel.multichannepackaging.AppInfoConstans
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity
import com.belderix.sytenia.aep.living.page.x7video.X7BLETools
import com.belderix.sytenia.aep.living.service.UserService
import com.belderix.sytenia.aep.living.utils.UserDeviceServer
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.common.constant.RouteKey
import com.my.mymvvm.common.proxy.ITouchCallBack
import com.my.mymvvm.common.proxy.old_smart.IOldSmartTouchProxy
import com.my.mymvvm.common.proxy.old_smart.LoginUserInfo
import com.galtator.debugfirappupdate.SharedPrefsUtil
import com.quarobex.OldSmartTouchHelper

import library.common.view.loadingDialog.LoadingAlert
import library.net.retrofit.converter.gson.MyGsonConverterFactory

import retrofit2.Converter

class OldSmartTouchImp : IOldSmartTouchProxy() {
    override fun login(
        authType: Int,
        loginname: String?,
        password: String?,
        callBack: ITouchCallBack<Boolean>
    ) {
        OldSmartTouchHelper.getInstance().login(authType, loginname, password, callBack)
    }

    /**
     * Stops the user service and unbinds push before the helper's stored preferences are cleared.
     * If a main screen instance is still held, it is then finished.
     */
    override fun logout() {
        UserService.getInstance().onUserServiceDestroy()
        UserService.getInstance().unbindpush()
        OldSmartTouchHelper.getInstance().clearSP()
        if (MainActivity.activity != null) MainActivity.activity.finish()
    }

    override fun getAppKey(): String {
        return AppInfoConstans.getAPPKEY(BaseApplication.application)
    }

    override fun getsysMappMenu(callBack: ITouchCallBack<LoginUserInfo>) {
        OldSmartTouchHelper.getInstance().sysMappNebu(callBack)
    }

    override fun setSysMapMenuLoginUserInfo(loginUserInfo: LoginUserInfo?) {
        // Replaces the info held by the helper singleton; a null value is stored as given.
        OldSmartTouchHelper.getInstance().loginUserInfo = loginUserInfo
    }

    override fun setJumpToDeviceOTAActivityBean(userDevicesBean: String?) {
        // Stores the bean string, which may be null, on the shared RouteKey instance.
        RouteKey.instance.OldSmartModuleDeviceOTAActivity_UserDevicesBean = userDevicesBean
    }

    override fun checkBleByFastBle() {
        X7BLETools.instance
            .checkBLE()
    }

    override fun getMyGsonConverter(): Converter.Factory {
        return MyGsonConverterFactory.create()
    }

    override fun getErrorCode(): String {
        return SharedPrefsUtil.getInstance().getValue("share_data", "errorcodeMessage", "")
    }

    override fun putErrorCode() {
        UserDeviceServer.getInstance()
            .getErrorCodeMessage(object : UserDeviceServerCallBack {
                // Each successful response overwrites any earlier cached value with the latest
                // data.
                override fun reqsuccess(code: Int, data: String) {
                    SharedPrefsUtil.getInstance()
                        .putValue("share_data", "errorcodeMessage", data)
                }

                // On failure nothing is written, so the previously cached text, or none, remains.
                override fun reqfaild(code: Int, message: String) {

                }
            })
    }

    override fun changeHome(homeId: String?) {
        // The safe call makes this a no-op when no main screen instance is held. Otherwise the
        // device fragment is refreshed with the change-home action and the given id, which may be
        // null.
        MainActivity.activity?.onResumeDeviceFragment(
            MainActivity.DeviceFragmenetChangeHome,
            homeId
        )
    }

    override fun scanHomeTransfer(qrKey: String?, callBack: ITouchCallBack<String?>) {
        OldSmartTouchHelper.getInstance().scanHomeQrKey(qrKey, callBack)
    }

    override fun showLoading(activity: Activity?, message: String?) {
        LoadingAlert.getInstance().showDialogSafety(activity, message)
    }

    override fun dismissLoading(activity: Activity?) {
        LoadingAlert.getInstance().closeDialogSafety(activity)
    }

}
