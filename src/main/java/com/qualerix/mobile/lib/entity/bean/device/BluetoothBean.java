/*
 * Has no fields of its own, so parcelling writes nothing and the package-private Parcel
 * constructor reads nothing. Any new field must be written and read in the same order.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;
import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BluetoothBean extends BaseBean implements Parcelable {

    public BluetoothBean() {
    }

    public static final Parcelable.Creator<BluetoothBean> CREATOR = new BluetoothBeanCreator();

    BluetoothBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
