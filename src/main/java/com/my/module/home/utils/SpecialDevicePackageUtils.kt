/*
 * Decrypts a Base64 AES string, parses the JSON inside into a SmallPackageScanInfo kept on one
 * shared lazy instance, and asks the user in a bottom dialog whether to log in with that account.
 * logoutLogin reads the stored info, so it can only log back in after showChooseLoginDialog has
 * parsed a payload.
 */
package com.my.module.home.utils

import android.app.Activity

import com.my.mymvvm.base.utils.GsonUtils
import com.my.mymvvm.common.bean.CommonCallBack
import com.my.mymvvm.common.proxy.TouchProxyHelper
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog
import com.my.mymvvm.common.utils.AESUtil

class SpecialDevicePackageUtils {

    var smallPackageScanInfo: SmallPackageScanInfo? = null

    fun showChooseLoginDialog(
        activity: Activity, aesString: String?, clickListener: DialogBottomButton.ClickListener
    ) {
        if (aesString != null) {
            // Each non-null call overwrites any earlier info, so logoutLogin always uses the
            // latest payload.
            smallPackageScanInfo = GsonUtils.fromJson(
                AESUtil.DecryptWithBase64(false, aesString), SmallPackageScanInfo::class.java
            )
            // The local copy lets Kotlin smart-cast the mutable property to non-null.
            val mSmallPackageInfo = smallPackageScanInfo
            if (mSmallPackageInfo != null) {
                val bottomTipDialog = BottomTipDialog(
                    activity,
                    "是否以该账号登录",
                    "账号:${mSmallPackageInfo.userName}",
                    "是",
                    "否，我要拥有套餐",
                    clickListener,
                    false
                )
                bottomTipDialog.show()
            }
        }
    }

    /**
     * The old proxy is logged out first in every case; with no stored info, nothing logs back in.
     */
    fun logoutLogin(loginCallBack: CommonCallBack<String>) {
        TouchProxyHelper.oldSmartProxy?.logout()
        smallPackageScanInfo?.let {
            TouchProxyHelper.loginProxy?.loginForOut(
                it.userName, it.password, loginCallBack
            )
        }
    }

    companion object {

        val instance: SpecialDevicePackageUtils by lazy {
            SpecialDevicePackageUtils()
        }

        const val urlParamsTag: String = "smallPackageParam"

    }
}
