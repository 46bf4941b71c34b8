/*
 * Zone list request for a project id supplied by the caller.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class SearchZoneListBody extends BaseBody{

    public String proId;

    /**
     * Stores proId unchanged, and nothing is read from preferences here.
     */
    public SearchZoneListBody(String proId) {
        this.proId = proId;
    }

    @Override
    public String toString() {
        return "SearchZoneListBody{" +
                "proId='" + proId + '\'' +
                '}';
    }
}
