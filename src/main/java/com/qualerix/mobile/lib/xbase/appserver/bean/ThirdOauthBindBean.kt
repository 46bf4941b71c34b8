/*
 * Immutable device, type and token fields for a third-party OAuth binding.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean

data class ThirdOauthBindBean(
    val deviceTypeId: String,
    val deviceId: String,
    val type: String,
    val tokenInfo: String
)
