/*
 * Holds a file path field and four content methods, each with an empty body.
 */
package com.sytenia.smarthome.zl_bg_project.utils;

public class AppendFile {

    private String filePath;

    public void init() {
    }

    public void addContent(String contentString) {
    }

    public void appendContent(String s) {
    }

    public void method3(String MSG) {
    }
}
