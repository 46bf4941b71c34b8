/*
 * One navigation bar action: type, content, event name and native origin flag.
 */
package com.qualerix.mobile.webview.lib.bean

import com.qualerix.mobile.lib.entity.BaseBean

class BLActionBean : BaseBean() {
    var type: String? = ""
    var fromNative: Boolean? = false
    var content: String? = ""
    var eventName: String? = ""
}
