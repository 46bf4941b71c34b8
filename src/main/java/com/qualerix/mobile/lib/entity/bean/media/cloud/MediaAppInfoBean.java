/*
 * Parcelable bean without fields, so a parcel round trip restores an instance identical to a
 * freshly constructed one.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import android.os.Parcel;
import android.os.Parcelable;
import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaAppInfoBean extends BaseBean implements Parcelable {

    public MediaAppInfoBean() {
    }

    public static final Parcelable.Creator<MediaAppInfoBean> CREATOR = new MediaAppInfoBeanCreator();

    MediaAppInfoBean(Parcel in) {
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
