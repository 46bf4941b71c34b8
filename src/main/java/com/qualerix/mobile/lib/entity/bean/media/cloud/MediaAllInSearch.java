/*
 * Bundles a search hint with a list of hot words and a list of media app entries. It writes them
 * to an Android Parcel and reads them back, so the whole result can be passed between components
 * in one object.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class MediaAllInSearch extends BaseBean implements Parcelable {

    private List<MediaAppInfoBean> appInfos;
    private String hint;
    private List<HotwordsBean> hotwords;

    /**
     * Reads hint, hotwords, then appInfos, which is the order writeToParcel writes them rather
     * than the order the fields are declared. Both lists are rebuilt through each element type's
     * CREATOR.
     */
    protected MediaAllInSearch(Parcel in) {
        hint = in.readString();
        hotwords = in.createTypedArrayList(HotwordsBean.CREATOR);
        appInfos = in.createTypedArrayList(MediaAppInfoBean.CREATOR);
    }

    public List<MediaAppInfoBean> getAppInfos() {
        return appInfos;
    }

    public String getHint() {
        return hint;
    }

    public List<HotwordsBean> getHotwords() {
        return hotwords;
    }

    public void setAppInfos(List<MediaAppInfoBean> appInfos) {
        this.appInfos = appInfos;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHotwords(List<HotwordsBean> hotwords) {
        this.hotwords = hotwords;
    }

    public static final Creator<MediaAllInSearch> CREATOR = new MediaAllInSearchCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. A null list is written in a way that lets
        // createTypedArrayList give null back.
        dest.writeString(hint);
        dest.writeTypedList(hotwords);
        dest.writeTypedList(appInfos);
    }
}
