/*
 * Parcelable creator that rebuilds ConfigDeviceResult objects through its Parcel constructor and
 * allocates typed arrays of it.
 */
package com.qualerix.mobile.lib.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ConfigDeviceResultCreator implements Parcelable.Creator<ConfigDeviceResult> {
    @Override
    public ConfigDeviceResult createFromParcel(Parcel source) {
        return new ConfigDeviceResult(source);
    }

    @Override
    public ConfigDeviceResult[] newArray(int size) {
        return new ConfigDeviceResult[size];
    }
}
