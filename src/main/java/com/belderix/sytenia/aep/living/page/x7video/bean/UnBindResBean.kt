package com.belderix.sytenia.aep.living.page.x7video.bean

/**
 * The only property is a read-only list that starts empty.
 */
class UnBindResBean {

    val response  = arrayListOf<String>()
}
