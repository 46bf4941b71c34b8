/*
 * Holds a battery snapshot: whether a battery is present, the charge level, whether external power
 * is connected, and the temperature. It can travel through an Android Parcel. writeToParcel and
 * the protected Parcel constructor move the four fields in one fixed order, byte, float, byte,
 * float, and both must keep that order.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

public class DeviceBattery extends BaseBean implements Parcelable {
    private boolean hasBattery;
    private float percent;
    private boolean isAcConnected;
    private float batteryTemperature;


    public DeviceBattery() {
    }

    public float getBatteryTemperature() {
        return batteryTemperature;
    }

    public long getPercent() {
        // Subtracting 0.5 before rounding floors a non-negative level. For example, 87.9 becomes
        // 87.4 and rounds to 87, while 87.0 becomes 86.5 and rounds up to 87.
        return Math.round(percent - 0.5);
    }

    public boolean isAcConnected() {
        return isAcConnected;
    }

    public boolean isHasBattery() {
        return hasBattery;
    }

    public void setAcConnected(boolean acConnected) {
        isAcConnected = acConnected;
    }

    public void setBatteryTemperature(float batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public void setHasBattery(boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        return "DeviceBattery{"
               + ", hasBattery="
               + hasBattery
               + ", percent="
               + percent
               + ", isAcConnected="
               + isAcConnected
               + ", batteryTemperature="
               + batteryTemperature
               + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.hasBattery ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.percent);
        dest.writeByte(this.isAcConnected ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.batteryTemperature);
    }

    protected DeviceBattery(Parcel in) {
        this.hasBattery = in.readByte() != 0;
        this.percent = in.readFloat();
        this.isAcConnected = in.readByte() != 0;
        this.batteryTemperature = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<DeviceBattery> CREATOR = new DeviceBatteryCreator();

    /**
     * An int temperature widens to float, so this stores the same value the float setter would.
     */
    public void setBatteryTemperature(int batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }
}
