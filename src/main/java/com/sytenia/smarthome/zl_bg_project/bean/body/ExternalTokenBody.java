/*
 * Wraps a platform string given to the constructor; with no getter, toString is the only shown way
 * to read it.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class ExternalTokenBody {

    /**
     * platform : Android
     */

    private String platform;


    public ExternalTokenBody(String platform) {
        this.platform = platform;
    }


    @Override
    public String toString() {
        return "ExternalTokenBody{" +
                "platform='" + platform + '\'' +
                '}';
    }



}
