package com.sytenia.smarthome.zl_bg_project.bean.body;

/**
 * Asks for the weather at a place: longitude and latitude, as text.
 */
public class ConditionBody extends BaseBody {

    public String lon;
    public String lat;

    public ConditionBody(String lon, String lat) {
        this.lon = lon;
        this.lat = lat;
    }
}
