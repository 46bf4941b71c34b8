/*
 * Parcelable creator for MediaAllInSearch; it can call the protected Parcel constructor because it
 * sits in the same package.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaAllInSearchCreator implements Parcelable.Creator<MediaAllInSearch> {
    @Override
    public MediaAllInSearch createFromParcel(Parcel in) {
        return new MediaAllInSearch(in);
    }

    @Override
    public MediaAllInSearch[] newArray(int size) {
        return new MediaAllInSearch[size];
    }
}
