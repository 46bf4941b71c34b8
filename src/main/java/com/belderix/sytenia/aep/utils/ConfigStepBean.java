/*
 * Holds the button text, text, icon reference and step number for one configuration step as a
 * plain mutable bean. Each field starts null or zero until its setter fills it, and each getter
 * returns the stored value unchanged.
 */
package com.belderix.sytenia.aep.utils;

public class ConfigStepBean {
    private String buttonCopywriting;
    private String dnCopywriting;
    private String dnGuideIcon;
    /**
     * This is a primitive int, so an unset step reads as 0 and never as null.
     */
    private int step;

    public String getButtonCopywriting() {
        return buttonCopywriting;
    }

    public void setButtonCopywriting(String buttonCopywriting) {
        this.buttonCopywriting = buttonCopywriting;
    }

    public String getDnCopywriting() {
        return dnCopywriting;
    }

    public void setDnCopywriting(String dnCopywriting) {
        this.dnCopywriting = dnCopywriting;
    }

    public String getDnGuideIcon() {
        return dnGuideIcon;
    }

    public void setDnGuideIcon(String dnGuideIcon) {
        this.dnGuideIcon = dnGuideIcon;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
