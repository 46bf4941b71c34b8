/*
 * Carries an address, username and password as strings, and can be sent through an Android Parcel.
 * The fields are public and also have getters and setters. writeToParcel and the protected Parcel
 * constructor handle the three strings in the same fixed order, and CREATOR connects that
 * constructor to unparceling.
 */
package com.qualerix.mobile.lib.entity.event.ftp;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

public class FTPServerBean extends BaseBean implements Parcelable {
    public String address;
    public String username;
    public String userpassword;

    /**
     * Leaves all three fields null until they are set.
     */
    public FTPServerBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getUsername() {
        return username;
    }

    public String getUserpassword() {
        return userpassword;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserpassword(String userpassword) {
        this.userpassword = userpassword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, address then username then password, must match the reads in the Parcel
        // constructor, because Parcel values carry no names.
        dest.writeString(this.address);
        dest.writeString(this.username);
        dest.writeString(this.userpassword);
    }

    protected FTPServerBean(Parcel in) {
        this.address = in.readString();
        this.username = in.readString();
        this.userpassword = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<FTPServerBean> CREATOR = new Creator<FTPServerBean>() {
        @Override
        public FTPServerBean createFromParcel(Parcel in) {
            return new FTPServerBean(in);
        }

        @Override
        public FTPServerBean[] newArray(int size) {
            return new FTPServerBean[size];
        }
    };
}
