/*
 * Holds one session id, copied from the constructor argument into a mutable field.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class AliKeyReqBean(sessionid: String) {
        var sessionId:String
        init {
            sessionId = sessionid
        }
}
