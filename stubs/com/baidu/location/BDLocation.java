// Stand-in for Baidu Location's fix: coordinates (Double.MIN_VALUE when there is none), place names and the result code.
package com.baidu.location;

/**
 * Unlike Baidu Location's BDLocation, which also has a no-argument constructor and setters, this
 * stub fixes every value when it is built and keeps only these few fields.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final int locType;
    private final String province;
    private final String city;

    public BDLocation(double latitude, double longitude, int locType, String province, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
        this.province = province;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
