/*
 * Mutable fields shared app-wide through one lazily created instance. smsRegisterType starts at 1
 * and the other fields start at null.
 */
package com.my.mymvvm.common.constant

class RouteKey {
    var LoginModuleLoginActivity_htmlUrl:String?=null;
    var LoginModuleLoginActivity_smsRegisterType: Int = 1

    var OldSmartModuleDeviceOTAActivity_UserDevicesBean: String? = null;
    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first reads still get the same
         * instance.
         */
        val instance: RouteKey by lazy {
            RouteKey();
        }
    }


}
