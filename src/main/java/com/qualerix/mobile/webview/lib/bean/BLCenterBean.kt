/*
 * A BaseBean holding one nullable, settable text string.
 */
package com.qualerix.mobile.webview.lib.bean

import com.qualerix.mobile.lib.entity.BaseBean

class BLCenterBean : BaseBean() {

    var text: String? = ""

}
