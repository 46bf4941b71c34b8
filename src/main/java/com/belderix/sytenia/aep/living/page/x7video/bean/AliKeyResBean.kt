/*
 * Response holder whose list and both key strings start empty and cannot be reassigned.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class AliKeyResBean {

    val response = arrayListOf<String>()
    val productKey = ""
    val deviceName = ""
}
