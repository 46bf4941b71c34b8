/*
 * Carries one needShow boolean chosen at construction. It has the same shape as EventTabBarShow
 * but is a distinct type.
 */
package com.belderix.sytenia.aep.utils;

public class EventTitleBarShow {
    private boolean needShow;

    public EventTitleBarShow(boolean needShow) {
        this.needShow = needShow;
    }

    public boolean isNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }
}
