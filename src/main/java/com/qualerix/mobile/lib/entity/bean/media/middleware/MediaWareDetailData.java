/*
 * Pairs the shared MediaWareBaseData fields with a MediaDetailV3Data payload, which stays null
 * until it is set.
 */
package com.qualerix.mobile.lib.entity.bean.media.middleware;

import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaDetailV3Data;

public class MediaWareDetailData extends MediaWareBaseData {

    private MediaDetailV3Data data;

    public MediaDetailV3Data getData() {
        return data;
    }

    public void setData(MediaDetailV3Data data) {
        this.data = data;
    }
}
