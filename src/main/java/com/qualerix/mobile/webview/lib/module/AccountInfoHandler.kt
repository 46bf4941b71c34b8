/*
 * Answers a web page's request for account state. It reads the current user from the account
 * center and the current device from the device center, packs them into an AccountInfo bean,
 * converts it to a JSON object and sends it back through the bridge as a success response to the
 * same event. A logged-out user still gets a success response, only with isLogin false.
 */
package com.qualerix.mobile.webview.lib.module

import com.qualerix.mobile.lib.base.json.JSONHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import com.qualerix.mobile.webview.lib.bean.AccountInfo

/**
 * 获取账户相关信息的回调
 *
 */
internal object AccountInfoHandler : (RKWebBridge, RKWebBridgeEvent) -> Unit {
    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The get account info is called.")
        val user = RKAccountCenter.getInstance().user
        var accountInfo: AccountInfo
        // 有账号信息，返回相关 user 数据
        if (user != null && user.accessToken.isNotEmpty()) {
            val currentDevice = RKDeviceCenter.getInstance().currentDevice
            accountInfo = AccountInfo().apply {
                isLogin = true
                userId = user.userId
                userToken = user.accessToken
                // currentDevice may be null; then qualerixId and qualerixNick stay null while the
                // login fields are still filled.
                qualerixId = currentDevice?.id
                qualerixNick = currentDevice?.nick
                // The count comes from the cached list only, so it reflects whatever the device
                // center last stored, e.g. 0 if nothing is cached.
                deviceCount = RKDeviceCenter.getInstance().cachedDeviceList.size
            }
        } else {
            accountInfo = AccountInfo()
            accountInfo.isLogin = false
        }
        val map = JSONHelper.toJsonObject(accountInfo)
        bridge.nativeToJS(event.toResponse().success(map)!!.toEventString())
    }
}
