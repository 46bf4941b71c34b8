/*
 * Route path strings grouped by nested object. Each is a compile-time constant, so it can be used
 * in annotation arguments as well as in code. Every path has two segments: the first names its
 * group and the second names the page.
 */
package com.my.mymvvm.common.constant

object RouteUrl {
    object Main {
        const val MainFragment = "/model_main/MainFragment" //主页
    }

    object My {
        const val MyMainFragment = "/model_my/MyMainFragment"
    }

    object Device {
        const val DeviceMainFragment = "/model_device/DeviceMainFragment" //设备管理
    }

    object Intellect {
        const val IntellectMainFragment = "/model_intellect/IntellectMainFragment" //智慧云脑
    }

    object Store {
        const val StoreMainFragment = "/model_store/StoreMainFragment"
    }

    /**
     * Both this object and Home declare MainActivity, so callers must qualify the name with the
     * enclosing object to get the intended path.
     */
    object OldSmartHome { //旧版智能家居
        const val MainActivity =
            "/model_oldsmarthome/MainActivity"
        const val DeviceOTAActivity =
            "/model_oldsmarthome/DeviceOTAActivity" //版本更新
        const val FeedBackActivity =
            "/model_oldsmarthome/FeedBackActivity"
    }

    /**
     * Constant names don't always match their path text: RegisterAndResetPassword maps to a path
     * ending in Activity, and ShowHtmlActivity to a lowercase showHtmlActivity.
     */
    object Login {
        const val RegisterAndResetPassword =
            "/module_login/RegisterAndResetPasswordActivity" //注册和修改密码页面
        const val ShowHtmlActivity =
            "/module_login/showHtmlActivity" //展示服务协议和隐私协议页面
        const val LoginActivity   = "/module_login/LoginActivity"
    }

    object Bridge {
        const val BridgeActivity   = "/module_bridge/BridgeActivity"
    }

    object Home {
        const val MainActivity   = "/module_home/MainActivity"   //主页
        const val TransferSmallPackageActivity   = "/module_home/TransferSmallPackageActivity"
    }
}
