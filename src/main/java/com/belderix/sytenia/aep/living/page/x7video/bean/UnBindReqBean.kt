/*
 * Names which lock to unbind and for which app user; both fields are immutable.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class UnBindReqBean(userId : String,lockid : String) {

    val appUserId:String = userId
    val lockId = lockid
}
