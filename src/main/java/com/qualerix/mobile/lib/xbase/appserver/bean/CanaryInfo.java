/*
 * Plain holder for five strings and an int duration, each with its own getter and setter. Nothing
 * is validated or defaulted, so unset strings read as null and duration as 0. LaboratoryItemBean
 * carries one of these in its canary field.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

public class CanaryInfo {

    private int duration;
    private String hint;
    private String link;
    private String message;
    private String text;
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }

    public int getDuration() {
        return duration;
    }
}
