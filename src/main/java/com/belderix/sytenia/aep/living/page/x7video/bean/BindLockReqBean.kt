/*
 * Bundles a session id with the app user's id and name, all copied in from the constructor.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class BindLockReqBean(sessionid: String,userId:String,username:String) {

    var sessionId: String
    var appUserId: String
    var userName: String

    init {
        sessionId = sessionid
        appUserId = userId
        userName = username
    }
}
