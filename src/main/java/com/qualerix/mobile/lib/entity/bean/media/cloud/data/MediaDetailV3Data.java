/*
 * Holds the payload of a media detail response as four separately settable parts: an auth bean, an
 * info bean, a list bean and an empty-state bean. Nothing here links or checks the parts against
 * each other. Each getter returns whatever was last set, or null if it was never set, so callers
 * must null-check every part on its own.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud.data;

import com.qualerix.mobile.lib.entity.bean.media.MediaV3EmptyBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaDetailInfoBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaDetailListBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaAuthBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

/**
 * Extends RCBaseBean, which lets MediaWareDetailData carry an instance of it as its data field.
 */
public class MediaDetailV3Data extends RCBaseBean {

    private MediaAuthBean auth;
    private MediaDetailInfoBean info;
    private MediaDetailListBean list;
    private MediaV3EmptyBean empty;

    public MediaAuthBean getAuth() {
        return auth;
    }

    public MediaV3EmptyBean getEmpty() {
        return empty;
    }

    public MediaDetailInfoBean getInfo() {
        return info;
    }

    public MediaDetailListBean getList() {
        return list;
    }

    public void setAuth(MediaAuthBean auth) {
        this.auth = auth;
    }

    public void setEmpty(MediaV3EmptyBean empty) {
        this.empty = empty;
    }

    public void setInfo(MediaDetailInfoBean info) {
        this.info = info;
    }

    public void setList(MediaDetailListBean list) {
        this.list = list;
    }
}
