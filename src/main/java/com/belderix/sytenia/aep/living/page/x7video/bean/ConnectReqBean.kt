/*
 * Carries the app user's id and name, a request string and the lock user type into a connect call.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

import com.belderix.sytenia.aep.living.page.x7video.X7BLEDataTools

class ConnectReqBean(userId : String, requestData : String,userName : String, usertype : X7BLEDataTools.UserType) {
    /**
     * These two start empty, but the init block overwrites them with the constructor arguments.
     */
    var appUserId = ""
    var request = ""
    var appUserName : String
    var lockUserType : X7BLEDataTools.UserType

    init {

        appUserId = userId
        request = requestData
        appUserName = userName
        lockUserType = usertype
    }
}
