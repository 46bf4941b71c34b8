/*
 * Routing settings filled through Builder: the scheme and action used for exchanged data, and the
 * URI used for webview interaction. All three start empty.
 */
package com.qualerix.mobile.lib.xbase.app

import com.qualerix.mobile.lib.entity.BaseBean

class RouterInfo : BaseBean() {

    //交互数据的scheme
    var routerScheme: String = ""
    //@see RouterInfo#routerScheme
    var routerAction: String = ""

    //webview 交互使用的 uri
    var routerWebviewUri: String = ""

    class Builder {
        /**
         * build returns this same instance rather than a copy, so further setter calls on the
         * builder still change a built RouterInfo.
         */
        private var appInfo = RouterInfo()

        fun routerScheme(routerScheme: String): Builder {
            appInfo.routerScheme = routerScheme
            return this
        }

        fun routerAction(routerAction: String): Builder {
            appInfo.routerAction = routerAction

            return this
        }

        fun routerWebviewUri(routerWebviewUri: String): Builder {
            appInfo.routerWebviewUri = routerWebviewUri
            return this
        }

        fun build(): RouterInfo {
            return appInfo
        }
    }
}
