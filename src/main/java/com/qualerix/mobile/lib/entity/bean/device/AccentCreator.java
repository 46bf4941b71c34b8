/*
 * Rebuilds Accent values from a Parcel through Accent's parcel constructor and allocates Accent
 * arrays of the requested size.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

final class AccentCreator implements Parcelable.Creator<Accent> {
    @Override
    public Accent createFromParcel(Parcel source) {
        return new Accent(source);
    }

    @Override
    public Accent[] newArray(int size) {
        return new Accent[size];
    }
}
