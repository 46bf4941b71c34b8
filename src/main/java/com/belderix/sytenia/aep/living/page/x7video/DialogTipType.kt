/*
 * Lists two dialog tip kinds, CONNECT and SCAN, for callers to switch on.
 */
package com.belderix.sytenia.aep.living.page.x7video

enum class DialogTipType {
    CONNECT,
    SCAN
}
