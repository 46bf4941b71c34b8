/*
 * Plain data holder for a speak text and a boolean flag; setTts stores into the isTts field that
 * isTts() reads back.
 */
package com.qualerix.mobile.lib.entity.bean.home;

import com.qualerix.mobile.lib.entity.BaseBean;

public class SuggestBean extends BaseBean {
    private boolean isTts;
    private String speak;

    public String getSpeak() {
        return speak;
    }

    public boolean isTts() {
        return isTts;
    }

    public void setSpeak(String speak) {
        this.speak = speak;
    }

    public void setTts(boolean tts) {
        isTts = tts;
    }

}
