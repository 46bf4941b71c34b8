/*
 * Holds an image URL, an optional video URL and the thumbnail's screen Rect, and can be written to
 * a Parcel and rebuilt from one. videoUrl has no setter, so it is null unless the object came from
 * a parcel. The bounds stay null until setBounds is called.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.entity.IThumbViewInfo;

/**
 * One image of a preview: its URL and where its thumbnail sits on screen.
 */
public class UserViewData implements IThumbViewInfo {

    private String url;
    private Rect mBounds;
    private String videoUrl;

    public UserViewData(String url) {
        this.url = url;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: url, bounds, videoUrl. Changing
     * one order without the other shifts every field. Rect's class loader lets readParcelable find
     * Rect's creator.
     */
    protected UserViewData(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        videoUrl = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
        dest.writeString(videoUrl);
    }

    public static final Parcelable.Creator<UserViewData> CREATOR = new Parcelable.Creator<UserViewData>() {
        @Override
        public UserViewData createFromParcel(Parcel source) {
            return new UserViewData(source);
        }

        @Override
        public UserViewData[] newArray(int size) {
            return new UserViewData[size];
        }
    };
}
