/*
 * Navigation bar layout: an optional center item plus optional left and right action lists.
 */
package com.qualerix.mobile.webview.lib.bean

import com.qualerix.mobile.lib.entity.BaseBean

class BroadLinkNavBar : BaseBean() {

    var center: BLCenterBean? = null

    var left: List<BLActionBean>? = null

    var right: List<BLActionBean>? = null

}
