/*
 * Carries one boolean, needFinish, which the constructor argument fixes. The class has no no-arg
 * constructor, so a value must always be supplied.
 */
package com.belderix.sytenia.aep.utils;

public class EventNeedFinishAliPlug {
    private boolean needFinish;

    public EventNeedFinishAliPlug(boolean needFinish) {
        this.needFinish = needFinish;
    }

    public boolean isNeedFinish() {
        return needFinish;
    }

    public void setNeedFinish(boolean needFinish) {
        this.needFinish = needFinish;
    }
}
