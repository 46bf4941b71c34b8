/*
 * Parcelable creator that rebuilds VoiceAccountInfo objects through its protected Parcel
 * constructor and allocates typed arrays of it.
 */
package com.qualerix.mobile.lib.entity.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

final class VoiceAccountInfoCreator implements Parcelable.Creator<VoiceAccountInfo> {
    @Override
    public VoiceAccountInfo createFromParcel(Parcel source) {
        return new VoiceAccountInfo(source);
    }

    @Override
    public VoiceAccountInfo[] newArray(int size) {
        return new VoiceAccountInfo[size];
    }
}
