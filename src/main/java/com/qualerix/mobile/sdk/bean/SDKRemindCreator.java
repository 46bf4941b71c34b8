/*
 * Lets the Android Parcel framework rebuild SDKRemind objects and arrays through
 * SDKRemind.CREATOR.
 */
package com.qualerix.mobile.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SDKRemindCreator implements Parcelable.Creator<SDKRemind> {

    @Override
    public SDKRemind createFromParcel(Parcel source) {
        // Delegates to the protected Parcel constructor, which reads the fields back in
        // writeToParcel's order.
        return new SDKRemind(source);
    }

    @Override
    public SDKRemind[] newArray(int size) {
        // Returns an array with every slot null; the framework fills the slots.
        return new SDKRemind[size];
    }
}
