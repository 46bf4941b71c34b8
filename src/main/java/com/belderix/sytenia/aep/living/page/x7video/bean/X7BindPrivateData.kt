/*
 * Keeps a bound lock's MAC address, lock id and lock user id, all fixed at construction.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class X7BindPrivateData(Mac: String, LockId: String, LockUserId: String) {

    val mac : String
    val lockId:String
    val lockUserId:String
    /**
     * Both config counters start at 0, and only this class can change them.
     */
    var wifiConfiged = 0
        private set
    var zigbeeConfiged = 0
        private set

    init {
        this.mac = Mac
        this.lockId = LockId
        this.lockUserId = LockUserId
    }

}
