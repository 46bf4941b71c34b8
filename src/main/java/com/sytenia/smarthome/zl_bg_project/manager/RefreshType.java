/*
 * Tells whether a list request replaces the data or appends another page.
 */
package com.sytenia.smarthome.zl_bg_project.manager;

public enum RefreshType {
    Refresh,
    LoadMore
}
