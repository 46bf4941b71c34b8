/*
 * Parcelable creator for SuggestSpeakCategories: it rebuilds one by passing the parcel to its
 * Parcel constructor, and allocates arrays of the requested size.
 */
package com.qualerix.mobile.lib.entity.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

final class SuggestSpeakCategoriesCreator implements Parcelable.Creator<SuggestSpeakCategories> {
    @Override
    public SuggestSpeakCategories createFromParcel(Parcel source) {
        return new SuggestSpeakCategories(source);
    }

    @Override
    public SuggestSpeakCategories[] newArray(int size) {
        return new SuggestSpeakCategories[size];
    }
}
