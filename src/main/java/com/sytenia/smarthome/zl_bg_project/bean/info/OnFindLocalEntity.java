/*
 * Represents a locally found device with its DeviceInfo, status, product keys, display name, icon
 * and a canShow flag. It can be written to an Android Parcel and rebuilt from one. Equality and
 * hashing use deviceName alone, so two finds with the same device name collapse to one entry in a
 * set or a list contains check.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.Objects;

public class OnFindLocalEntity extends MultipleItem implements Parcelable {

    public String deviceName;
    public DeviceInfo deviceInfo;

    public String deviceStatus;
    public String productKey;
    public String hyProductKey;
    public String sw;
    public boolean canShow;

    public String showName;
    public String showIcon;
    public String platform;

    public OnFindLocalEntity() {
    }

    // deviceInfo 和 platform 不参与序列化
    protected OnFindLocalEntity(Parcel in) {
        deviceName = in.readString();
        deviceStatus = in.readString();
        productKey = in.readString();
        hyProductKey = in.readString();
        sw = in.readString();
        // canShow travels as a byte: writeToParcel writes 1 or 0, and any non-zero byte reads back
        // as true.
        canShow = in.readByte() != 0;
        showName = in.readString();
        showIcon = in.readString();
    }

    /**
     * Required by Parcelable; Android calls it to rebuild single instances and arrays when reading
     * from a Parcel.
     */
    public static final Creator<OnFindLocalEntity> CREATOR = new Creator<OnFindLocalEntity>() {
        @Override
        public OnFindLocalEntity createFromParcel(Parcel in) {
            return new OnFindLocalEntity(in);
        }

        @Override
        public OnFindLocalEntity[] newArray(int size) {
            return new OnFindLocalEntity[size];
        }
    };

    @Override
    public String toString() {
        return "DeviceUpdateEntity{" +
                "deviceName='" + deviceName + '\'' +
                ", deviceInfo=" + deviceInfo +
                ", deviceStatus='" + deviceStatus + '\'' +
                ", productKey='" + productKey + '\'' +
                ", hyProductKey='" + hyProductKey + '\'' +
                ", sw='" + sw + '\'' +
                ", canShow=" + canShow +
                ", showName='" + showName + '\'' +
                ", showIcon='" + showIcon + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        OnFindLocalEntity that = (OnFindLocalEntity) obj;
        // Only deviceName matters, so a repeat find of the same name still counts as equal even if
        // its status or keys have changed.
        return Objects.equals(deviceName, that.deviceName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deviceName);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(deviceStatus);
        dest.writeString(productKey);
        dest.writeString(hyProductKey);
        dest.writeString(sw);
        dest.writeByte((byte) (canShow ? 1 : 0));
        dest.writeString(showName);
        dest.writeString(showIcon);
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
