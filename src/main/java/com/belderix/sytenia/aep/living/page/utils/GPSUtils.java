/*
 * Gathers a device position from three sources at once and reports each result to one
 * caller-supplied callback. getLngAndLat stores the callback and hands over any cached network and
 * GPS fixes right away. It then subscribes both Android providers for updates and starts a Baidu
 * LocationClient that polls every 2 seconds. Android fixes reach the callback and are also kept in
 * mLocation, which the Baidu listener reads after a failed fix to choose between restarting Baidu
 * and stopping every source. removeListener unsubscribes both Android listeners and stops the
 * Baidu client.
 */
package com.belderix.sytenia.aep.living.page.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.utils.logtofile.SystemUtil;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.util.List;

/**
 * 手机上gps,network,baidu位置获取
 */

public class GPSUtils {
    
    private Context mContext;
    private LocationManager locationManager;
    private static GPSUtils instance;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Holds the latest Android fix from either provider, or null until one arrives.
     */
    private Location mLocation = null;
    /**
     * Only one callback is kept, and each getLngAndLat call overwrites it.
     */
    private OnLocationResultListener mOnLocationListener;
    private LocationClient mLocationClient;

    private GPSUtils(Context context) {
        mContext = context;
    }

    public static GPSUtils getInstance(Context context) {

        // Only the context from the first call is kept; contexts passed in later calls are
        // ignored.
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    public void getLngAndLat(OnLocationResultListener locationListener) {
        // The callback must be stored before the provider calls, because they deliver cached fixes
        // through it at once. Network runs before GPS, so a cached GPS fix replaces a cached
        // network fix in mLocation.
        mOnLocationListener = locationListener;

        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        getNetLocation(locationManager);
        getGpsLocation(locationManager);
        getBaiduLocation();
    }

    private void getBaiduLocation() {
        // Each call creates a new client and overwrites this field, so removeListener stops only
        // the latest one.
        mLocationClient = new LocationClient(DemoApplication.getInstance());
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        // Asks for a Baidu fix every 2000 ms until stop is called.
        option.setScanSpan(2000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.setOpenGps(true);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener( myListener ); //注册监听函数


        mLocationClient.start();

        LogPlus.i(" null " );
    }

    /**
     * 本地位置获取
     * @param locationManager
     */
    private void getNetLocation(LocationManager locationManager) {
        // Lists only enabled providers, so nothing is subscribed when the network provider is off.
        List<String> prolist = locationManager.getProviders(true);
        if (prolist == null) {
            return;
        }
        if (prolist.contains(LocationManager.NETWORK_PROVIDER)) {

            LogPlus.i("NETWORK_PROVIDER： ");

            // The cached fix may be null; it is reported through onLocationResult only when both
            // the fix and a callback exist.
            mLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (mLocation != null && mOnLocationListener != null) {
                LogPlus.i("NETWORK_PROVIDER getLastKnownLocation"  );

                mOnLocationListener.onLocationResult(mLocation);
            }
            // Updates come at most every 3000 ms or after 1 m of movement, and go to
            // GPSLocationListener despite its name.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 1, GPSLocationListener);

        }
    }

    private void getGpsLocation(LocationManager locationManager) {
        List<String> prolist = locationManager.getProviders(true);
        if (prolist == null) {
            return;
        }
        LogPlus.i("GPS_PROVIDER providers ： "+ prolist.size() );

        if (prolist.contains(LocationManager.GPS_PROVIDER)) {


            LogPlus.i("GPS_PROVIDER： " );
            // Replaces any cached network fix stored just before.
            mLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (mLocation != null && mOnLocationListener != null) {
                LogPlus.i("GPS_PROVIDER getLastKnownLocation"  );

                mOnLocationListener.onLocationResult(mLocation);
            }
            // GPS updates go to mNetlocationListener, and removeListener unregisters this same
            // listener.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 1, mNetlocationListener);
        }
    }


    /**
     * 移除定位
     */
    public void removeListener() {

        // Stays null until getLngAndLat has run, so an earlier call does nothing for the Android
        // providers.
        if (locationManager != null) {
            LogPlus.i("本地设备 停止 定位   ");
            locationManager.removeUpdates(mNetlocationListener);
            locationManager.removeUpdates(GPSLocationListener);

        }
        if (mLocationClient != null) {
            LogPlus.i("百度 停止 定位   ");
            mLocationClient.stop();
        }
    }

    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            double latitude = location.getLatitude();

            double longitude = location.getLongitude();

            // This local string shadows the mLocation field, which is reached below as
            // GPSUtils.this.mLocation.
            String mLocation = latitude + "," + longitude;

            LogPlus.i("mLocation : " + mLocation);

            String lat = String.valueOf(latitude);

            String lng = String.valueOf(longitude);

            // A latitude of Double.MIN_VALUE marks a failed Baidu fix. Baidu keeps retrying only
            // while no Android fix exists; otherwise all sources are stopped. The return skips the
            // callback.
            if (latitude == Double.MIN_VALUE) {
                //重新重启
                if (mLocationClient != null && GPSUtils.this.mLocation == null) {
                    mLocationClient.restart();
                } else {
                    removeListener();
                }

                LogPlus.i("重新定位一次 getLocType :  " + location.getLocType() );

                if (!SystemUtil.isLocServiceEnable(mContext)) {
                    BaseUtils.showShortToast(mContext,"获取定位信息失败，请打开位置服务");
                }

                return;
            }
            LogPlus.i("get location:" + lng + "," + lat);


            // "4.9E-324" is how Java prints Double.MIN_VALUE, so this checks the longitude for
            // failure on fixes whose latitude passed.
            if (("" + longitude).equals("4.9E-324")&&!SystemUtil.isLocServiceEnable(mContext)) {
                BaseUtils.showShortToast(mContext,"获取定位信息失败，请打开位置服务");
            }


            if (mOnLocationListener != null) {

                LogPlus.i("OnBaiduLocationChange 百度获取到数据 "  );
                // Passes on the raw BDLocation, with its coordinates in the bd09ll type set above.
                mOnLocationListener.OnBaiduLocationChange(location);
            }
        }

    }


    /**
     * onLocationResult receives cached fixes, OnLocationChange receives live Android updates and
     * OnBaiduLocationChange receives successful Baidu fixes, arriving from three sources in no
     * fixed order.
     */
    public interface OnLocationResultListener {
        void onLocationResult(Location mLocation);

        void OnLocationChange(Location mLocation);

        void OnBaiduLocationChange(BDLocation mLocation);


    }

    public LocationListener GPSLocationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogPlus.i(" onStatusChanged"  );

        }

        @Override
        public void onProviderEnabled(String provider) {
            LogPlus.i(" onProviderEnabled"  );
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogPlus.i(" onProviderDisabled"  );
        }

        @Override
        public void onLocationChanged(Location location) {
            // Called when a new location is found by the network location provider.
            mLocation = location;

            LogPlus.i(" onLocationChanged"  );


            // The fix is stored in mLocation first, so a later failed Baidu fix stops every source
            // instead of restarting.
            if (null != mOnLocationListener){
                mOnLocationListener.OnLocationChange(location);
            }
        }
    };

    /**
     * location listener instance
     */
    public LocationListener mNetlocationListener = new LocationListener() {

        public void onLocationChanged(final Location location) {
            // Handles updates the same way as GPSLocationListener, but for GPS_PROVIDER.
            mLocation = location;

            LogPlus.i(" onLocationChanged"  );


            if (null != mOnLocationListener){
                mOnLocationListener.OnLocationChange(location);
            }

        }

        public void onProviderDisabled(String provider) {

            LogPlus.i(" onProviderDisabled"  );

        }

        public void onProviderEnabled(String provider) {

            LogPlus.i(" onProviderEnabled"  );

        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

            LogPlus.i(" onStatusChanged"  );

        }
    };
}
