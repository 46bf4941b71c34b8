/*
 * Keeps the context and location callback given to checkLocationPermission in static fields, so
 * the whole class shares one pair and each call replaces the previous one.
 */
package com.galtator.debugfirappupdate.getLocation;

import android.content.Context;

public class GetLocation {
    private static Context mContext;
    private static LocationCallBack mlocationCallback;

    private  static String TAG="getLocation";

    public static void checkLocationPermission(Context context, LocationCallBack locationCallback) {
        mContext=context;
        mlocationCallback=locationCallback;

    }


    private static void startGetLocation() {

    }


}
