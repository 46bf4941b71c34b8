/*
 * Holds the four string fields parsed from the decrypted JSON by SpecialDevicePackageUtils.
 */
package com.my.module.home.utils

class SmallPackageScanInfo(
    val homeId: String, val userName: String, val password: String, val qrKey: String
)
