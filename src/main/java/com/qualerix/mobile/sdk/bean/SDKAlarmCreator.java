/*
 * Lets the Android Parcel framework rebuild SDKAlarm objects and arrays through SDKAlarm.CREATOR.
 */
package com.qualerix.mobile.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SDKAlarmCreator implements Parcelable.Creator<SDKAlarm> {

    @Override
    public SDKAlarm createFromParcel(Parcel source) {
        // Delegates to the protected Parcel constructor, which reads the fields back in
        // writeToParcel's order.
        return new SDKAlarm(source);
    }

    @Override
    public SDKAlarm[] newArray(int size) {
        // Returns an array with every slot null; the framework fills the slots.
        return new SDKAlarm[size];
    }
}
