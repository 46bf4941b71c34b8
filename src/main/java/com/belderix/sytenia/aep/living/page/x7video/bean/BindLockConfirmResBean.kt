/*
 * Result of a lock binding confirmation, holding lock and user ids, user name and type, time
 * strings, flags and a response list. Every field has a private setter, so outside code can only
 * read these values.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

import java.util.ArrayList

class BindLockConfirmResBean {
    /**
     * The Boolean flags default to false and the strings to null until they are populated.
     */
    var concern: Boolean = false
        private set
    var createAt: String? = null
        private set
    var enabled: Boolean = false
        private set
    var expireAt: String? = null
        private set
    var lockId: String? = null
        private set
    var lockUserId: String? = null
        private set
    var lockUserName: String? = null
        private set
    var lockUserType: String? = null
        private set
    var modifyAt: String? = null
        private set
    var response: ArrayList<String>? = null
        private set
    var validAt: String? = null
        private set
    /** The lock's own answer to the confirm: C is "0" when it took the binding. */
    var R = Result()
        private set

    /**
     * UnBindResBean reuses this nested type for its own R field.
     */
    class Result {
        var C: String? = null
            private set
    }
}
