/*
 * Pairs a session id with a request string; both are set at construction and stay mutable
 * afterwards.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class BindLockConfirmReq(sessionid: String,reqdata : String) {

    var sessionId:String
    var request:String

    init {
        sessionId = sessionid
        request = reqdata
    }
}
