/*
 * Holds an image URL, a message text and an int price for one offer, all set by the single
 * constructor.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

public class SpaceKeepData {

    public String keepUrl;
    public String keepMsg;
    public int keepPrice;
    public SpaceKeepData(String keepUrl, String keepMsg, int keepPrice) {
        this.keepUrl = keepUrl;
        this.keepMsg = keepMsg;
        this.keepPrice = keepPrice;
    }
}
