/*
 * Carries build and client settings for the app: version, the debug and log switches, flavor,
 * build type, app credentials and vendor branding. Builder fills one AppInfo through chained
 * setters, and build hands back that same instance. So two build calls return one shared object,
 * and later setter calls still change it. toString prints only part of the data and leaves out
 * openLog, appSecret, appAccessKey and the vendor fields.
 */
package com.qualerix.mobile.lib.xbase.app

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.entity.BaseBean

class AppInfo : BaseBean() {

    /**
     * 版本相关信息
     */

    //当前的开关状态是否是debug
    var debug: Boolean = false
    //是否开启日志
    var openLog: Boolean = false


    //版本名称
    var versionName = "1.0.0"

    //版本内部标识，默认为 0
    var versionCode = 0


    //version 总是由 versionName-versionCode 组成
    var version: String = "$versionName-$versionCode"
        get() = "$versionName-$versionCode"


    //Build flavor
    var flavor = ""

    //Build type
    var buildType = ""


    //App和客户端标识
    var appId = ""
    var appKey = ""
    var appSecret = ""
    var appAccessKey = ""

    //品牌名称
    var vendorName = "Acme"
    //蓝牙前缀
    var vendorBlePrefix = "Qualerix"

    override fun toString(): String {
        // Logs the inherited toString first, so every call also writes a debug log line.
        Logger.d("${super.toString()}")
        return "{" +
                "debug=" + debug +
                ", versionName='" + versionName + '\''.toString() +
                ", versionCode=" + versionCode +
                ", flavor='" + flavor + '\''.toString() +
                ", buildType='" + buildType + '\''.toString() +
                ", appId='" + appId + '\''.toString() +
                ", appKey='" + appKey + '\''.toString() +
                '}'.toString()
    }


    class Builder {

        /**
         * There is one instance per builder, and build returns it without copying.
         */
        private var appInfo = AppInfo()

        fun versionName(versionName: String): Builder {
            appInfo.versionName = versionName
            return this
        }

        fun versionCode(versionCode: Int): Builder {
            appInfo.versionCode = versionCode
            return this
        }

        fun flavor(flavor: String): Builder {
            appInfo.flavor = flavor
            return this
        }

        fun buildType(buildType: String): Builder {
            appInfo.buildType = buildType
            return this
        }

        fun debug(debug: Boolean): Builder {
            appInfo.debug = debug
            return this
        }

        fun appId(appId: String): Builder {
            appInfo.appId = appId
            return this
        }

        fun appKey(appKey: String): Builder {
            appInfo.appKey = appKey
            return this
        }

        fun appSecret(appSecret: String): Builder {
            appInfo.appSecret = appSecret
            return this
        }

        fun appAccessKey(appAccessKey: String): Builder {
            appInfo.appAccessKey = appAccessKey
            return this
        }

        fun vendorName(vendorName: String): Builder {
            appInfo.vendorName = vendorName
            return this
        }

        fun vendorBlePrefix(vendorBlePrefix: String): Builder {
            appInfo.vendorBlePrefix = vendorBlePrefix
            return this
        }


        fun openLog(openLog: Boolean): Builder {
            appInfo.openLog = openLog
            return this
        }

        fun build(): AppInfo {
            return appInfo
        }
    }
}
