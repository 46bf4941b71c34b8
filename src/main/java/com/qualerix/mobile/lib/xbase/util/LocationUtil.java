/*
 * Wraps the platform LocationManager. A lazily created singleton holds the application context and
 * the manager, and it streams network-provider fixes to a caller's listener. Static helpers check
 * whether any location provider is on and open the system location settings. getInstance must run
 * before requestLocationData, because the manager field is set only there.
 */
package com.qualerix.mobile.lib.xbase.util;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

import com.qualerix.mobile.lib.BaseLibrary;

public class LocationUtil {

    /**
     * volatile makes the double-checked locking below work, so other threads never see a partly
     * built instance.
     */
    private static volatile LocationUtil mInstance = null;
    private static Context mContext;
    private static LocationManager mLocationManager;

    private LocationUtil() {

    }

    public static LocationUtil getInstance(Context context) {
        if (mInstance == null) {
            synchronized (LocationUtil.class) {
                if (mInstance == null) {
                    mInstance = new LocationUtil();
                    // Only the first caller's context is kept, converted to the application
                    // context so no Activity is held; later arguments are ignored.
                    mContext = context.getApplicationContext();
                    mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                }
            }
        }
        return mInstance;
    }

    public static void goToLocation() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK is required because the activity is started from the library's context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseLibrary.getInstance().getContext().startActivity(intent);
    }

    public static boolean isGpsEnable(Context context) {
        LocationManager locationManager = ((LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE));
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True if either provider is on, so a device with GPS off but network location on still
        // counts as enabled.
        return gps || network;
    }

    public Location requestLocationData(LocationListener locationListener) {
        // 使用网络定位获取位置
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Location location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                // A cached fix, if there is one, is delivered at once so the listener need not
                // wait for the first update.
                locationListener.onLocationChanged(location);
            }
            // Zero time and distance thresholds ask for every update, and the listener stays
            // registered until the caller removes it.
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F,
                    locationListener);
        }
        // Always null: results reach the caller only through the listener, and nothing happens
        // when the network provider is off.
        return null;
    }

}
