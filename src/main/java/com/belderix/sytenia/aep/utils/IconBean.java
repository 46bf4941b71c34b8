/*
 * Holds a single IconSource string, null until set and returned unchanged by its getter.
 */
package com.belderix.sytenia.aep.utils;

public class IconBean {
    private String IconSource;

    public String getIconSource() {
        return IconSource;
    }

    public void setIconSource(String IconSource) {
        this.IconSource = IconSource;
    }
}
