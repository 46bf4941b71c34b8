/*
 * Tracks one device's live state as a list item with item type 1. The state covers online status,
 * switch state, two product keys and a display name and icon. Two entities count as equal when
 * their deviceName matches, so lists and sets treat entries with the same name as one device.
 * Parcelling moves eight fields in a fixed order, and deviceInfo is not one of them.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.Objects;

// 设备状态更新类
public class DeviceUpdateEntity extends MultipleItem implements Parcelable {
    public String deviceName;// 设备名称 设备ID 与物联设备名称相同
    /**
     * Not written to a Parcel, so a copy rebuilt from a Parcel has deviceInfo null.
     */
    public DeviceInfo deviceInfo;// 设备信息 空调本地添加设备成功（添加、删除）时本地使用
    public String deviceStatus;// 设备在线状态 根据设备状态更新是否可操作 1在线  0离线   3 初始状态（用于网关水浸数量）
    public String productKey;// 物联产品Key 物联设备
    public String hyProductKey;// 自有产品Key
    public String sw;//  开关状态 当前开关状态  1开/0关
    public boolean canShow; // 自定义：是否显示在页面上 如部分浴霸设备不显示加减按钮
    public String showName;
    public String showIcon;

    public DeviceUpdateEntity() {
    }

    /**
     * Reads deviceName, deviceStatus, productKey, hyProductKey, sw, canShow as one byte, showName
     * and showIcon. This must stay the exact order writeToParcel uses.
     */
    protected DeviceUpdateEntity(Parcel in) {
        deviceName = in.readString();
        deviceStatus = in.readString();
        productKey = in.readString();
        hyProductKey = in.readString();
        sw = in.readString();
        // Any non-zero byte reads back as true. writeToParcel writes 1 or 0.
        canShow = in.readByte() != 0;
        showName = in.readString();
        showIcon = in.readString();
    }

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

    /**
     * Only deviceName is compared, so two entities with null names are equal. The getClass check
     * means an instance of a subclass never equals a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceUpdateEntity that = (DeviceUpdateEntity) o;
        return Objects.equals(deviceName, that.deviceName);
    }

    /**
     * Uses the same single field as equals, so HashMap and HashSet lookups agree with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(deviceName);
    }

    @Override
    public int getItemType() {
        // Every entity reports item type 1.
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor; adding a field means adding it at the
     * same position in both places.
     */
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

    public static final Creator<DeviceUpdateEntity> CREATOR = new Creator<DeviceUpdateEntity>() {
        @Override
        public DeviceUpdateEntity createFromParcel(Parcel in) {
            return new DeviceUpdateEntity(in);
        }

        @Override
        public DeviceUpdateEntity[] newArray(int size) {
            return new DeviceUpdateEntity[size];
        }
    };
}
