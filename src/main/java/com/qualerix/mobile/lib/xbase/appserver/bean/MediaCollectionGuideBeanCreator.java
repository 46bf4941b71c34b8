/*
 * Parcelable.Creator behind MediaCollectionGuideBean.CREATOR. It rebuilds an instance through the
 * Parcel constructor, which restores only limitNum and items, and it allocates arrays on request.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaCollectionGuideBeanCreator implements Parcelable.Creator<MediaCollectionGuideBean> {
    @Override
    public MediaCollectionGuideBean createFromParcel(Parcel in) {
        return new MediaCollectionGuideBean(in);
    }

    @Override
    public MediaCollectionGuideBean[] newArray(int size) {
        return new MediaCollectionGuideBean[size];
    }
}
