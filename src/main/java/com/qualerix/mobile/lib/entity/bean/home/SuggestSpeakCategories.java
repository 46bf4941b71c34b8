/*
 * Parcelable bean with no fields; writing and reading a parcel both move no data.
 */
package com.qualerix.mobile.lib.entity.bean.home;

import android.os.Parcel;
import android.os.Parcelable;
import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SuggestSpeakCategories extends BaseBean implements Parcelable {

    public SuggestSpeakCategories() {
    }

    public static final Parcelable.Creator<SuggestSpeakCategories> CREATOR = new SuggestSpeakCategoriesCreator();

    SuggestSpeakCategories(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read back in the same order by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
