package com.belderix.sytenia.aep.living.page.x7video.bean

/**
 * The only property is a read-only list that starts empty.
 */
class UnBindResBean {

    val response  = arrayListOf<String>()
    /** The lock's own answer: C is "0" when it took the unbind; X says why when it did not. */
    var R = BindLockConfirmResBean.Result()
        private set
    var X: String? = null
        private set
}
