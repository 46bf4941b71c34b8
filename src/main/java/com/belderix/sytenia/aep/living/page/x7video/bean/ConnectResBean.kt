/*
 * Connect reply with session, lock and unique ids, product and version data, and whether the lock
 * is bound. All of these are read-only from outside.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class ConnectResBean {
    var bind: Boolean = false
        private set
    var fwVersion: String? = null
        private set
    var hwVersion: String? = null
        private set
    var lockId: String? = null
        private set
    var lockUserId: String? = null
        private set
    var productCode: String? = null
        private set
    var productName: String? = null
        private set
    var productStyle: String? = null
        private set
    var sessionId: String? = null
        private set
    var uniqueId: String? = null
        private set
    val response = arrayListOf<String>()
    /**
     * Fixed at 244, and as a val with an initializer it cannot be changed by Kotlin code.
     */
    val mtuSize :Int = 244
}
