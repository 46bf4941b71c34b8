/*
 * Stores one word as text plus a py string. getTxt turns null or empty text into an empty string,
 * and equals depends on that to compare entries by text alone.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;

public class CustomVtWordBean extends BaseBean {

    public CustomVtWordBean() {
    }

    /**
     * Leaves py null, and only setPy fills it.
     */
    public CustomVtWordBean(String txt) {
        this.txt = txt;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CustomVtWordBean) {
            // Compares both beans' text, where null reads as empty. A null txt therefore matches
            // an empty one.
            return ((CustomVtWordBean) o).getTxt().equals(getTxt());
        }
        return false;
    }

    private String py;
    private String txt;

    public String getPy() {
        return py;
    }

    public String getTxt() {
        // Never returns null, which lets equals call equals on the result directly.
        return !TextUtils.isEmpty(txt) ? txt : "";
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
