/*
 * Plain bean for a third-party entry. It has type, title and desc, an actionType, and payload
 * fields for a link, a toast text or an alert, which line up with the three LINK_TYPE constants.
 */
package com.qualerix.mobile.lib.xbase.account.bean

import com.qualerix.mobile.lib.entity.BaseBean

class ThirdPartyBean : BaseBean() {

    var type: String? = null
    var title: String? = null
    var desc: String? = null
    var actionType: String? = null

    //跳转链接
    var linkUrl: String? = null
    //toast文案
    var toast: String? = null
    //alert信息
    var alert: Alert? = null

    //操作信息
    var operate: String? = null

    companion object {
        const val LINK_TYPE_URL = "LINK"

        const val LINK_TYPE_TOAST = "TOAST"

        //弹alert信息
        const val LINK_TYPE_ALERT = "ALERT"
    }

    /**
     * Pairs an alert title with its summary; as a data class it gets equals and copy.
     */
    data class Alert(var title: String? = null, var summary: String? = null)
}
