package com.my.module.jsbridge.jsbridge.bean

/**
 * Position answered to the page's getLocationInfo call.
 */
class LocationBean {
    var lon: String? = null
    var lat: String? = null
}
