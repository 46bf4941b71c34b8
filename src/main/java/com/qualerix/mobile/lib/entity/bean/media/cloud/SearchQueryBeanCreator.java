/*
 * Parcelable creator for SearchQueryBean: it rebuilds one through the protected Parcel constructor
 * and allocates arrays of the requested size.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchQueryBeanCreator implements Parcelable.Creator<SearchQueryBean> {
    @Override
    public SearchQueryBean createFromParcel(Parcel in) {
        return new SearchQueryBean(in);
    }

    @Override
    public SearchQueryBean[] newArray(int size) {
        return new SearchQueryBean[size];
    }
}
