/*
 * Holds a device location as eleven string fields, including address parts, coordinates, IP and
 * source. Values can be set through setters or through a fluent Builder that fills one instance.
 * The object can be cloned, printed or sent through an Android Parcel. Parceling writes the fields
 * in a fixed order, and the parcel constructor reads them back in that same order. The CREATOR
 * field hands incoming parcels to that constructor.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;

public class RKDeviceLocation extends BaseBean implements Parcelable, Cloneable {


    private String province;
    private String city;
    private String locationFrom;
    private String district;
    private String ip;
    /**
     * Coordinates are kept as text, so callers must parse longitude and latitude themselves before
     * doing any arithmetic.
     */
    private String longitude;
    private String street;
    private String country;
    private String latitude;
    private String route;
    private String postalCode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public RKDeviceLocation() {
    }


    /**
     * Makes the inherited clone public. Every field is a String, which cannot change, so sharing
     * the references between the original and the copy still keeps the two independent.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    public String getIp() {
        return ip;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationFrom() {
        return locationFrom;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Returns null for both a null and an empty province, not the empty string. When the value
     * contains the character 省 anywhere, the last character is dropped, so "广东省" becomes "广东". Any
     * other value comes back unchanged. The stored field itself is never changed: toString and
     * writeToParcel still use the raw value.
     */
    public String getProvince() {
        if (TextUtils.isEmpty(province)) {
            return null;
        }

        if (province.contains("省")) {
            return province.substring(0, province.length() - 1);
        } else {
            return province;
        }
    }

    public String getRoute() {
        return route;
    }

    public String getStreet() {
        return street;
    }


    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationFrom(String locationFrom) {
        this.locationFrom = locationFrom;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Writes straight into a single RKDeviceLocation made in the constructor, so each setter call
     * changes the object that build hands out.
     */
    public static class Builder {

        private RKDeviceLocation location;

        public Builder() {
            this.location = new RKDeviceLocation();
        }

        /**
         * Returns the same instance on every call rather than a copy. Builder calls made after
         * build therefore still change the location the caller already holds.
         */
        public RKDeviceLocation build() {
            return location;
        }

        public Builder city(String city) {
            this.location.city = city;
            return this;
        }

        public Builder country(String country) {
            this.location.country = country;
            return this;
        }

        public Builder district(String district) {
            this.location.district = district;
            return this;
        }

        public Builder ip(String ip) {
            this.location.ip = ip;
            return this;
        }

        public Builder latitude(String latitude) {
            this.location.latitude = latitude;
            return this;
        }

        public Builder locationFrom(String locationFrom) {
            this.location.locationFrom = locationFrom;
            return this;
        }

        public Builder longitude(String longitude) {
            this.location.longitude = longitude;
            return this;
        }

        public Builder postalCode(String postalCode) {
            this.location.postalCode = postalCode;
            return this;
        }

        public Builder province(String province) {
            this.location.province = province;
            return this;
        }

        public Builder street(String street) {
            this.location.street = street;
            return this;
        }

    }

    @Override
    public String toString() {
        return "RKDeviceLocation{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", locationFrom='" + locationFrom + '\'' +
                ", district='" + district + '\'' +
                ", ip='" + ip + '\'' +
                ", longitude='" + longitude + '\'' +
                ", street='" + street + '\'' +
                ", country='" + country + '\'' +
                ", latitude='" + latitude + '\'' +
                ", route='" + route + '\'' +
                ", postalCode='" + postalCode + '\'' +
                '}';
    }

    /**
     * Zero means the parcel carries no file descriptors; every field is a plain string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the wire format: it must stay in step with the read order in the parcel
     * constructor. Reordering, adding or removing a field on only one side would put values into
     * the wrong fields when they are read back. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(province);
        parcel.writeString(city);
        parcel.writeString(locationFrom);
        parcel.writeString(district);
        parcel.writeString(ip);
        parcel.writeString(longitude);
        parcel.writeString(street);
        parcel.writeString(country);
        parcel.writeString(latitude);
        parcel.writeString(route);
        parcel.writeString(postalCode);
    }


    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR, so the
     * field's name and modifiers must stay exactly as they are.
     */
    public static final Parcelable.Creator<RKDeviceLocation> CREATOR = new RKDeviceLocationCreator();

    /**
     * Reads the fields in the same sequence writeToParcel writes them. writeString and readString
     * keep nulls, so an unset field comes back as null.
     */
    protected RKDeviceLocation(Parcel parcel) {
        province = parcel.readString();
        city = parcel.readString();
        locationFrom = parcel.readString();
        district = parcel.readString();
        ip = parcel.readString();
        longitude = parcel.readString();
        street = parcel.readString();
        country = parcel.readString();
        latitude = parcel.readString();
        route = parcel.readString();
        postalCode = parcel.readString();
    }


}
