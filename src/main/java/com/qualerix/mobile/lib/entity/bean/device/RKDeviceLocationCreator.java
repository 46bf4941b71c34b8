/*
 * Turns a Parcel into an RKDeviceLocation by calling its protected parcel constructor, and
 * allocates RKDeviceLocation arrays of the requested size.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

final class RKDeviceLocationCreator implements Parcelable.Creator<RKDeviceLocation> {
    @Override
    public RKDeviceLocation createFromParcel(Parcel source) {
        return new RKDeviceLocation(source);
    }

    @Override
    public RKDeviceLocation[] newArray(int size) {
        return new RKDeviceLocation[size];
    }
}
