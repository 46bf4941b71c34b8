/*
 * Lets Android rebuild AlarmContentBean objects from a Parcel through the bean's Parcel
 * constructor, and allocates typed arrays of null slots.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmContentBeanCreator implements Parcelable.Creator<AlarmContentBean> {
    @Override
    public AlarmContentBean createFromParcel(Parcel in) {
        return new AlarmContentBean(in);
    }

    @Override
    public AlarmContentBean[] newArray(int size) {
        return new AlarmContentBean[size];
    }
}
