/*
 * Holds three strings and a boolean flag with plain accessors. Unset strings read as null and the
 * flag reads as false.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class SupportBean extends BaseBean {
    private String connectButton;
    private String helpButton;
    private String tip;
    /**
     * The field and its getter share the name is5GEnable, and the setter is set5GEnable.
     */
    private boolean is5GEnable;

    public String getConnectButton() {
        return connectButton;
    }

    public String getHelpButton() {
        return helpButton;
    }

    public String getTip() {
        return tip;
    }

    public boolean is5GEnable() {
        return is5GEnable;
    }

    public void set5GEnable(boolean is5GEnable) {
        this.is5GEnable = is5GEnable;
    }

    public void setConnectButton(String connectButton) {
        this.connectButton = connectButton;
    }

    public void setHelpButton(String helpButton) {
        this.helpButton = helpButton;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
