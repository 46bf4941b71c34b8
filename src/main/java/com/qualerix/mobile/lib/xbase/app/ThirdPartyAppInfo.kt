/*
 * Holds IDs and keys for third-party SDK integrations, some split into dev and release variants.
 * Every value starts empty. Builder sets only thirdParty_JDAppKeyDev, thirdParty_JDAppKeyRelease
 * and thirdParty_miHomeAppId. The remaining fields can only be assigned directly on the instance.
 */
package com.qualerix.mobile.lib.xbase.app

import com.qualerix.mobile.lib.entity.BaseBean

class ThirdPartyAppInfo : BaseBean() {

    var thirdParty_QQAppId: String = ""

    var thirdParty_JDAppKeyDev: String = ""

    var thirdParty_JDAppKeyRelease: String = ""

    var thirdParty_miHomeAppId: String = ""

    /**
     * A pair of strings, both empty until assigned.
     */
    var thirdParty_XMLYAppInfoDev = Pair("", "")

    var thirdParty_XMLYAppInfoRelease = Pair("", "")

    var thirdParty_WeChatAppId: String = ""


    class Builder {
        /**
         * build returns this same object, so one builder never yields two separate instances.
         */
        private var thirdPartyAppInfo = ThirdPartyAppInfo()

        fun jdAppKeyDev(appKey: String): Builder {
            thirdPartyAppInfo.thirdParty_JDAppKeyDev = appKey
            return this
        }

        fun jdAppKeyRelease(appKey: String): Builder {
            thirdPartyAppInfo.thirdParty_JDAppKeyRelease = appKey
            return this
        }

        fun miHomeAppId(appId: String): Builder {
            thirdPartyAppInfo.thirdParty_miHomeAppId = appId
            return this
        }

        fun build(): ThirdPartyAppInfo {
            return thirdPartyAppInfo
        }
    }
}
