/*
 * Immutable request holding the app user id, a product key and a device name.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class GetLockOpenKeyReq(
    val appUserId: String,
    val productKey: String,
    val deviceName: String,
) {
}
