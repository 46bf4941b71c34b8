/*
 * Carries one image, either as a network URL or as an in-memory Bitmap, and implements Parcelable
 * so instances can be passed between Android components. writeToParcel writes the url and then the
 * bitmap. The Parcel constructor reads them back in that same order, and CREATOR is how Android
 * rebuilds instances.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第二个广场图片的信息
 */
public class MultiImageData implements Parcelable {

    public String url;//网络图片
    public Bitmap bitmap;//bitMap图片

    /**
     * Leaves bitmap null, so only the URL travels when this object is parcelled.
     */
    public MultiImageData(String url) {
        this.url = url;
    }

    public MultiImageData(String url, Bitmap bitmap) {
        this.url = url;
        this.bitmap = bitmap;
    }

    protected MultiImageData(Parcel in) {
        // Reads must follow the order used in writeToParcel, string first and then parcelable, or
        // the values are misread.
        url = in.readString();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bitmap, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when it unparcels a MultiImageData.
     */
    public static final Creator<MultiImageData> CREATOR = new Creator<MultiImageData>() {
        @Override
        public MultiImageData createFromParcel(Parcel in) {
            return new MultiImageData(in);
        }

        @Override
        public MultiImageData[] newArray(int size) {
            return new MultiImageData[size];
        }
    };
}
