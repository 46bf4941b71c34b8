/*
 * Parcelable creator for MediaAppInfoBean: it builds one from the parcel through its Parcel
 * constructor and allocates arrays of the requested size.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaAppInfoBeanCreator implements Parcelable.Creator<MediaAppInfoBean> {
    @Override
    public MediaAppInfoBean createFromParcel(Parcel in) {
        return new MediaAppInfoBean(in);
    }

    @Override
    public MediaAppInfoBean[] newArray(int size) {
        return new MediaAppInfoBean[size];
    }
}
