/*
 * Holds success, exceptionClazz, message, code and data; no constructor sets them.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class ErrorBody {
    public boolean success;
    public String exceptionClazz;
    public String message;
    public int code;
    public String data;
}
