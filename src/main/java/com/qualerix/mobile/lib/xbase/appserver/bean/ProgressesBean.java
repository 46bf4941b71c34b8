/*
 * Holds four strings: a code and a text for a doing state, and another pair for a done state, with
 * plain getters and setters. Nothing is checked or defaulted, so unset values read as null.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class ProgressesBean extends BaseBean {

    private String doingCode;
    private String doingText;
    private String doneCode;
    private String doneText;

    public String getDoingCode() {
        return doingCode;
    }

    public String getDoingText() {
        return doingText;
    }

    public String getDoneCode() {
        return doneCode;
    }

    public String getDoneText() {
        return doneText;
    }

    public void setDoingCode(String doingCode) {
        this.doingCode = doingCode;
    }

    public void setDoingText(String doingText) {
        this.doingText = doingText;
    }

    public void setDoneCode(String doneCode) {
        this.doneCode = doneCode;
    }

    public void setDoneText(String doneText) {
        this.doneText = doneText;
    }
}
