/*
 * Generic wrapper that pairs a code and a message with typed data, each null until set internally.
 */
package com.belderix.sytenia.aep.living.page.x7video.bean

class ResBean<T> {
    var data: T? = null
        private set
    var code: String? = null
        private set
    var msg: String? = null
        private set
}
