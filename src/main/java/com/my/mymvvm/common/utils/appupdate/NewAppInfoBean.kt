/*
 * Holds fixed app update details and exposes the version, minimum version and url only through
 * getters over private fields.
 */
package com.my.mymvvm.common.utils.appupdate

class NewAppInfoBean {

    val updates = "1.2.3.9  \n1.优化数据请求! \n2.优化其他问题"

    public fun getVersion(): Int {
        return version
    }
    private var version = 0

    public fun getMin_version(): Int {
        return min_version
    }
    private val min_version = 9

    public fun getUrl(): String {
        return url
    }
    private val url = "";
}
