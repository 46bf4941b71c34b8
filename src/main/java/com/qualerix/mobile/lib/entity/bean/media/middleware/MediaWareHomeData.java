/*
 * Pairs the shared MediaWareBaseData fields with a MediaHomeV3Data payload, which stays null until
 * it is set.
 */
package com.qualerix.mobile.lib.entity.bean.media.middleware;

import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaHomeV3Data;

public class MediaWareHomeData extends MediaWareBaseData {

    private MediaHomeV3Data data;

    public MediaHomeV3Data getData() {
        return data;
    }

    public void setData(MediaHomeV3Data data) {
        this.data = data;
    }
}
