/*
 * Holds an auth sub-bean, a jump URL, a limit string, a support flag and a list of MediaItem, all
 * through plain accessors. It is Parcelable, but writeToParcel and the Parcel constructor carry
 * only limitNum and items. After a trip through a Parcel, auth and jumpUrl are null and support is
 * false. MediaCollectionGuideBeanCreator, exposed as CREATOR, performs the unparcel step.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem;

import java.util.List;

public class MediaCollectionGuideBean extends BaseBean implements Parcelable {

    private MediaAuthBean auth;
    private String jumpUrl;
    private String limitNum;
    private boolean support;

    private List<MediaItem> items;

    /**
     * Reads limitNum and then items, matching the order in writeToParcel. items is rebuilt element
     * by element with MediaItem.CREATOR.
     */
    protected MediaCollectionGuideBean(Parcel in) {
        limitNum = in.readString();
        items = in.createTypedArrayList(MediaItem.CREATOR);
    }

    public MediaAuthBean getAuth() {
        return auth;
    }

    public List<MediaItem> getItems() {
        return items;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public boolean isSupport() {
        return support;
    }

    public void setAuth(MediaAuthBean auth) {
        this.auth = auth;
    }

    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public static final Creator<MediaCollectionGuideBean> CREATOR = new MediaCollectionGuideBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(limitNum);
        dest.writeTypedList(items);
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing MediaCollectionGuideBean.
     * Its two package-private strings have plain accessors.
     */
    public class MediaAuthBean extends BaseBean {

        String linkedUrl;
        String type;

        public String getLinkedUrl() {
            return linkedUrl;
        }

        public String getType() {
            return type;
        }

        public void setLinkedUrl(String linkedUrl) {
            this.linkedUrl = linkedUrl;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
