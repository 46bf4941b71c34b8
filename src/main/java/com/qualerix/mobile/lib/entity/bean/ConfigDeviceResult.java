/*
 * Carries no fields, so writeToParcel writes nothing and the Parcel constructor reads nothing.
 * describeContents returns 0 because no file descriptors are included. CREATOR is the static
 * creator Android looks up to rebuild it.
 */
package com.qualerix.mobile.lib.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ConfigDeviceResult extends BaseBean implements Parcelable {

    public ConfigDeviceResult() {
    }

    public static final Parcelable.Creator<ConfigDeviceResult> CREATOR = new ConfigDeviceResultCreator();

    ConfigDeviceResult(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
