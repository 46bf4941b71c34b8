/*
 * Plugin description parsed from stored or server JSON. PluginManager reads version, package and
 * index from the entry flagged defaultHtml.
 */
package com.my.module.jsbridge.pluginManager

class PluginInfoBean {
    var md5: String? = null
    var name: String? = null
    var pluginIndex: String? = null
    var pluginPackage: String? = null
    var pluginPath: String? = null
    var pluginVersion: String? = null
    var defaultHtml = false

}
