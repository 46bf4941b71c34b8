/*
 * Process-wide holder of the app, third-party and router settings; it cannot be instantiated.
 */
package com.qualerix.mobile.lib.xbase.app

class AppCenter private constructor() {

    companion object {

        var info = AppInfo()

        var thirdInfo = ThirdPartyAppInfo()

        var routerInfo = RouterInfo()

    }


}
