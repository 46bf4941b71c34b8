/*
 * Snapshots device identity values into a bean when an instance is constructed: the IMEI from
 * SystemUtils and build constants from android.os.Build.
 */
package com.qualerix.mobile.lib.xbase.phone

import android.os.Build

import com.qualerix.mobile.lib.base.util.SystemUtils
import com.qualerix.mobile.lib.entity.BaseBean

/**
 * Function : 手机属性
 */
class PhoneInfo : BaseBean() {
    /**
     * Stores whatever SystemUtils.getIMEI returns when the instance is constructed.
     */
    val imei: String = SystemUtils.getIMEI()
    /**
     * API level as an integer, unlike release, which is the version string.
     */
    val sdkInt: Int = Build.VERSION.SDK_INT
    val release: String = Build.VERSION.RELEASE
    val model: String = Build.MODEL
    val brand: String = Build.BRAND
    val board: String = Build.BOARD
    val product: String = Build.PRODUCT
    val bootLoader: String = Build.BOOTLOADER
    val device: String = Build.DEVICE
    val buildDisplay: String = Build.DISPLAY
    val fingerprint: String = Build.FINGERPRINT
    val hardware: String = Build.HARDWARE
    val buildId: String = Build.ID
    val buildHost: String = Build.HOST
    val manufacturer: String = Build.MANUFACTURER
}
