/*
 * Holds a session id plus SSID, password and type strings for Wi-Fi configuration, all fixed at
 * construction.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class WiFiConfigReqBean(sessionid: String,SSID:String,PWD : String,Type : String) {

    val sessionId:String = sessionid
    val ssid = SSID
    val pwd = PWD
    val type = Type
}
