/*
 * Carries one needShow boolean chosen at construction. It has the same shape as EventTitleBarShow
 * but is a distinct type.
 */
package com.belderix.sytenia.aep.utils;

public class EventTabBarShow {
    private boolean needShow;

    public EventTabBarShow(boolean needShow) {
        this.needShow = needShow;
    }

    public boolean isNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }
}
