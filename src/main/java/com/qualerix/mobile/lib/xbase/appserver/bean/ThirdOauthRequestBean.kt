/*
 * Third-party OAuth request whose device and skill IDs are optional and set after construction.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean

data class ThirdOauthRequestBean(
    val deviceTypeId: String,
    val type: String
) {
    var deviceId: String? = null
    var skillId: String? = null
}
