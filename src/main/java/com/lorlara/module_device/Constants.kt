/*
 * Holds one string key, reachable as Constants.IsGraidList without an instance.
 */
package com.lorlara.module_device

class Constants {
    companion object {
        val IsGraidList = "device_isgraidlist"
    }
}
