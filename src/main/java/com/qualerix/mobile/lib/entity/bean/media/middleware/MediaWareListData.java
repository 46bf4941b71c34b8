/*
 * Pairs the shared MediaWareBaseData fields with a MediaListV3Data page payload, which stays null
 * until it is set.
 */
package com.qualerix.mobile.lib.entity.bean.media.middleware;

import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaListV3Data;

public class MediaWareListData extends MediaWareBaseData {

    private MediaListV3Data data;

    public MediaListV3Data getData() {
        return data;
    }

    public void setData(MediaListV3Data data) {
        this.data = data;
    }
}
