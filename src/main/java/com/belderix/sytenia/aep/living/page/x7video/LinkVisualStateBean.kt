package com.belderix.sytenia.aep.living.page.x7video

/**
 * State of the video player: state (1 idle, 2 buffering, 3 ready, 4 ended, or the error state),
 * its name or error text, and the error code.
 */
data class LinkVisualStateBean(var state: Int, var message: String?, var errorCode: Int)
