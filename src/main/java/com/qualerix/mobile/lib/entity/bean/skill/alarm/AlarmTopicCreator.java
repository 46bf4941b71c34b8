/*
 * Unpacks AlarmTopic from a Parcel through its protected constructor, which this class can call
 * because it is in the same package, and allocates arrays of null slots.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmTopicCreator implements Parcelable.Creator<AlarmTopic> {
    @Override
    public AlarmTopic createFromParcel(Parcel in) {
        return new AlarmTopic(in);
    }

    @Override
    public AlarmTopic[] newArray(int size) {
        return new AlarmTopic[size];
    }
}
