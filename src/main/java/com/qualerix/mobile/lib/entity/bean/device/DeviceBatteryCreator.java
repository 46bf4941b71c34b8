/*
 * Rebuilds DeviceBattery values from a Parcel through DeviceBattery's parcel constructor and
 * allocates DeviceBattery arrays of the requested size.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

final class DeviceBatteryCreator implements Parcelable.Creator<DeviceBattery> {
    @Override
    public DeviceBattery createFromParcel(Parcel source) {
        return new DeviceBattery(source);
    }

    @Override
    public DeviceBattery[] newArray(int size) {
        return new DeviceBattery[size];
    }
}
