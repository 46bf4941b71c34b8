/*
 * Supplies the fixed string keys that TouchProxyHelper passes to initProxy, one per proxy. An
 * ITouchProxyManager implementation must match against these exact values to know which proxy to
 * create.
 */
package com.my.mymvvm.common.proxy

class TouchProxyName {
    companion object {
        private const val homeProxyName = "homeTouchProxy"
        private const val loginProxyName = "loginTouchProxy"
        private const val splashProxyName = "splashProxy"
        private const val oldSmartProxyName = "oldSmartProxy"

        val homeProxy: String
            get() = homeProxyName

        val loginProxy: String
            get() = loginProxyName

        val splashProxy: String
            get() = splashProxyName

        val oldSmartProxy: String
            get() = oldSmartProxyName
    }
}
