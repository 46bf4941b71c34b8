// Stand-in for the Tuya SDK's OTA error message (SDK not served).
package com.tuya.smart.sdk.bean;

public class OTAErrorMessageBean {
    private final String text;

    public OTAErrorMessageBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
