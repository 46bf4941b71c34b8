/*
 * Holds the current account's login flag, token, identifiers and device count as mutable fields.
 */
package com.qualerix.mobile.webview.lib.bean

import com.qualerix.mobile.lib.entity.BaseBean

class AccountInfo: BaseBean() {

    var isLogin = false

    var userToken: String? = ""

    var userId: String? = ""

    var qualerixNick: String? = ""

    var qualerixId: String? = ""

    var deviceCount = 0
}
