/*
 * Holds an action name with its params and endpoint strings.
 */
package com.qualerix.mobile.webview.lib.bean

import com.qualerix.mobile.lib.entity.BaseBean

class BLParamInfo : BaseBean() {
    var action = ""
    var params = ""
    var endPointInfo = ""
    var subEndPointInfo = ""
}
