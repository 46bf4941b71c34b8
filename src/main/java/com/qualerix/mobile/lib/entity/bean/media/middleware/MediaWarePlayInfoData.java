/*
 * Pairs the shared MediaWareBaseData fields with a MediaEventTemplate payload, which stays null
 * until it is set.
 */
package com.qualerix.mobile.lib.entity.bean.media.middleware;

import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;

public class MediaWarePlayInfoData extends MediaWareBaseData {

    private MediaEventTemplate data;

    public MediaEventTemplate getData() {
        return data;
    }

    public void setData(MediaEventTemplate data) {
        this.data = data;
    }
}
