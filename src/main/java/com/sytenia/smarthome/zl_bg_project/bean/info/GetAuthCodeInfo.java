/*
 * Carries an authorization code: Gson reads the JSON key changeMessage into authCode and writes it
 * back under that same key.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.google.gson.annotations.SerializedName;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class GetAuthCodeInfo extends MultipleItem {
    @SerializedName(value = "changeMessage")
    public String authCode;

    @Override
    public String toString() {
        return "GetAuthCodeInfo{" +
                "authCode='" + authCode + '\'' +
                '}';
    }
}
