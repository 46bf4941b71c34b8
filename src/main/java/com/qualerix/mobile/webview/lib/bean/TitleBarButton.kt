/*
 * Describes one title bar button: label, icon, click value, target URL, a type from the companion
 * constants, and flags for self loading, a dot marker and enablement.
 */
package com.qualerix.mobile.webview.lib.bean

import com.google.gson.annotations.SerializedName
import com.qualerix.mobile.lib.entity.BaseBean

class TitleBarButton : BaseBean() {

    companion object {
        const val TYPE_CLICK = "click"
        const val TYPE_LINK = "link"
        const val TYPE_CLOSE = "close"
        const val TYPE_POP = "pop"
    }

    var text = ""

    var icon = ""

    var click = ""

    /**
     * Gson accepts either targetUrl or target_url when reading and writes targetUrl.
     */
    @SerializedName(value = "targetUrl", alternate = ["target_url"])
    var targetUrl = ""

    var type = ""

    var loadSelf = false

    var dotState = false

    var enable = true

}
