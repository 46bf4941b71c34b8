/*
 * Reply to a bind request that describes the lock through its MTU size, firmware and hardware
 * versions, product data, serial number and ids. Every string starts null and has a private
 * setter.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class BindLockResBean {
    var MTUSize: String? = null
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
    var serialNumber: String? = null
        private set
    /**
     * The list is a val, so its reference is fixed while its contents can still change.
     */
    val response = arrayListOf<String>()
}
