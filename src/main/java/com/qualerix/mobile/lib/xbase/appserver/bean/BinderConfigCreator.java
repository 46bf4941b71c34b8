/*
 * Rebuilds a BinderConfig by passing the Parcel to its Parcel constructor, and allocates
 * BinderConfig arrays of the requested size.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BinderConfigCreator implements Parcelable.Creator<BinderConfig> {
    @Override
    public BinderConfig createFromParcel(Parcel in) {
        return new BinderConfig(in);
    }

    @Override
    public BinderConfig[] newArray(int size) {
        return new BinderConfig[size];
    }
}
