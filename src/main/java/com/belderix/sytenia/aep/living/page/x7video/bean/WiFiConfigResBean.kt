/*
 * Wi-Fi configuration reply made of an empty response list and an empty qrcode, neither of which
 * can be reassigned.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class WiFiConfigResBean {

    val response  = arrayListOf<String>()
    val qrcode = ""
}
