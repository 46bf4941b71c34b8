/*
 * Parcelable creator for HotwordsBean: it hands the parcel to the HotwordsBean Parcel constructor
 * and allocates arrays of the requested size.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import android.os.Parcel;
import android.os.Parcelable;

final class HotwordsBeanCreator implements Parcelable.Creator<HotwordsBean> {
    @Override
    public HotwordsBean createFromParcel(Parcel in) {
        return new HotwordsBean(in);
    }

    @Override
    public HotwordsBean[] newArray(int size) {
        return new HotwordsBean[size];
    }
}
