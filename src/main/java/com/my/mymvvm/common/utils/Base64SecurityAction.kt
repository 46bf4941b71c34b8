package com.my.mymvvm.common.utils

/**
 * The Base64 body encoding of the app's secretutils, called statically.
 */
object Base64SecurityAction {

    private val action = com.belderix.sytenia.aep.living.secretutils.Base64SecurityAction()

    @JvmStatic
    fun doAction(data: String): String = action.doAction(data)
}
