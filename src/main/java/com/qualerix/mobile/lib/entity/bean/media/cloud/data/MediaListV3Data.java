/*
 * Carries one page of a media list response: the items, a title, auth and empty-state beans, and a
 * pageEnd flag. Getters return the fields exactly as stored, so items may be null as well as
 * empty. The setter keeps the caller's list reference, so later changes to that list show through
 * getItems.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud.data;

import com.qualerix.mobile.lib.entity.bean.media.MediaV3EmptyBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaAuthBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

import java.util.List;

public class MediaListV3Data extends RCBaseBean {

    private MediaV3EmptyBean empty;
    private List<MediaItem> items;
    private MediaAuthBean auth;
    private String title;
    /**
     * Defaults to false when never set, which reads the same as "more pages remain".
     */
    private boolean pageEnd;

    public MediaAuthBean getAuth() {
        return auth;
    }

    public MediaV3EmptyBean getEmpty() {
        return empty;
    }

    public List<MediaItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPageEnd() {
        return pageEnd;
    }

    public void setAuth(MediaAuthBean auth) {
        this.auth = auth;
    }

    public void setEmpty(MediaV3EmptyBean empty) {
        this.empty = empty;
    }

    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

    public void setPageEnd(boolean pageEnd) {
        this.pageEnd = pageEnd;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
