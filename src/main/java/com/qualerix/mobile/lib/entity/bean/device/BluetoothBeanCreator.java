/*
 * Rebuilds BluetoothBean values from a Parcel through BluetoothBean's parcel constructor and
 * allocates BluetoothBean arrays of the requested size.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

final class BluetoothBeanCreator implements Parcelable.Creator<BluetoothBean> {
    @Override
    public BluetoothBean createFromParcel(Parcel source) {
        return new BluetoothBean(source);
    }

    @Override
    public BluetoothBean[] newArray(int size) {
        return new BluetoothBean[size];
    }
}
