/*
 * Navigation helpers that open screens in other modules by route path. Where a screen needs input,
 * it is first handed to a TouchProxyHelper proxy, then the route is opened.
 */
package com.my.mymvvm.common.helper

import com.my.mymvvm.base.utils.ActivityStackManager
import com.my.mymvvm.base.utils.aRouterJump
import com.my.mymvvm.common.proxy.TouchProxyHelper

fun JumpToShowHtmlActivity(showUrl: String) {
    // If loginProxy is null the path is not stored, but the jump still happens.
    TouchProxyHelper.loginProxy?.setHtmlPath(showUrl)
    aRouterJump("/module_login/showHtmlActivity")
}

fun JumpToLoginActivity() {
    val topActivity = ActivityStackManager.currentActivity
    // Skips the jump when there is no current activity or the top one is already LoginActivity by
    // simple class name, so repeated calls don't stack login screens.
    if (topActivity != null && "LoginActivity" != topActivity.javaClass.simpleName) {
        aRouterJump("/module_login/LoginActivity")
    }
}

fun JumpToRegisterAndResetPasswordActivity(type: Int) {
    TouchProxyHelper.loginProxy?.setJumpToRegisterAndResetPasswordSmsRegisterType(type)
    aRouterJump("/module_login/RegisterAndResetPasswordActivity")
}


//smartHome模块
fun JumpToMainActivity() {
    aRouterJump("/model_oldsmarthome/MainActivity")
}

fun JumpToFeedBackActivity() {
    aRouterJump("/model_oldsmarthome/FeedBackActivity")
}

fun JumpToDeviceOTAActivity(deviceBean: String) {
    TouchProxyHelper.oldSmartProxy?.setJumpToDeviceOTAActivityBean(deviceBean)
    aRouterJump("/model_oldsmarthome/DeviceOTAActivity")
}

fun JumpToTransferSmallPackageActivity() {
    aRouterJump("/module_home/TransferSmallPackageActivity")
}
