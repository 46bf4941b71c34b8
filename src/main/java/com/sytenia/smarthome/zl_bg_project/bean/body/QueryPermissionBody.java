/*
 * Permission query carrying only a pluginKey.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class QueryPermissionBody {

    public String pluginKey;


    public QueryPermissionBody(String pluginKey) {
        this.pluginKey = pluginKey;
    }

}
