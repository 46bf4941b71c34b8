/*
 * Parcelable.Creator behind InternalAppBean.CREATOR. It builds each instance through the Parcel
 * constructor and allocates arrays of the requested size.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class InternalAppBeanCreator implements Parcelable.Creator<InternalAppBean> {
    @Override
    public InternalAppBean createFromParcel(Parcel in) {
        return new InternalAppBean(in);
    }

    @Override
    public InternalAppBean[] newArray(int size) {
        return new InternalAppBean[size];
    }
}
