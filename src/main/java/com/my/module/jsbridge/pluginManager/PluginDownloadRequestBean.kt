/*
 * Request body that sends a single plugin key to the plugin download endpoint.
 */
package com.my.module.jsbridge.pluginManager

class PluginDownloadRequestBean(pluginKey: String) {
    var pluginKey: String

    init {
        this.pluginKey = pluginKey
    }

}
