/*
 * Holds search results split into titled groups, each with its own item style and item list, plus
 * an auth bean and an empty-state bean. Unlike the list and detail payloads, the empty state here
 * is a CommonEmptyBean. Callers walk getGroups and then each group's getItems; either level may be
 * null when unset.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud.data;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.common.CommonEmptyBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaAuthBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

import java.util.List;

public class MediaSearchV3Data extends RCBaseBean {

    private List<GroupsBean> groups;
    private MediaAuthBean auth;
    private CommonEmptyBean empty;

    public MediaAuthBean getAuth() {
        return auth;
    }

    public CommonEmptyBean getEmpty() {
        return empty;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setAuth(MediaAuthBean auth) {
        this.auth = auth;
    }

    public void setEmpty(CommonEmptyBean empty) {
        this.empty = empty;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /**
     * Static nested, so it can be created without an enclosing MediaSearchV3Data instance, for
     * example by reflection-based deserializers.
     */
    public static class GroupsBean extends BaseBean {
        /**
         * Free text; this class accepts any value and checks it against no fixed set.
         */
        private String itemStyle;
        private List<MediaItem> items;
        private String title;

        public String getItemStyle() {
            return itemStyle;
        }

        public List<MediaItem> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }

        public void setItemStyle(String itemStyle) {
            this.itemStyle = itemStyle;
        }

        public void setItems(List<MediaItem> items) {
            this.items = items;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
