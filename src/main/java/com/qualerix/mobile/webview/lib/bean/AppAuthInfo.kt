/*
 * Carries a device authorization or binding request; the companion names the two request types.
 */
package com.qualerix.mobile.webview.lib.bean

import com.qualerix.mobile.lib.entity.BaseBean

class AppAuthInfo: BaseBean() {

    companion object {
        val TYPE_AUTH = "auth"
        val TYPE_BIND = "bind"
    }

    var did = ""

    var bindKey = ""

    var callbackURL = ""

    var model = ""
}
