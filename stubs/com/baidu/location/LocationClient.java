// Stand-in for Baidu Location's client: fixes come from Android's LocationManager (WGS-84), place names from its Geocoder.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService geocoding = Executors.newSingleThreadExecutor();
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable noFix = () -> deliver(new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, BDLocation.TypeCriteriaException, null, null));

    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.scanSpan < 1000) {
                locationManager().removeUpdates(this);
            }
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        main.post(this::locate);
    }

    public void stop() {
        started = false;
        main.removeCallbacksAndMessages(null);
        if (hasPermission()) {
            locationManager().removeUpdates(androidListener);
        }
    }

    public void restart() {
        stop();
        start();
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean hasPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("MissingPermission")
    private void locate() {
        if (!started) {
            return;
        }
        LocationManager lm = locationManager();
        List<String> providers = new ArrayList<>();
        if (hasPermission() && lm != null) {
            if (option.openGps && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            // Network fixes are used whenever that provider is on, and option.locationMode is
            // never read, whereas Baidu's Device_Sensors mode locates by GPS alone.
            if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                providers.add(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (providers.isEmpty()) {
            // no permission or location off: a failed fix, retried only by the caller (after a pause)
            main.postDelayed(noFix, Math.max(option.scanSpan, 1000));
            return;
        }
        Location best = null;
        for (String provider : providers) {
            Location last = lm.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            report(best);
            if (option.scanSpan < 1000) {
                return;
            }
        }
        for (String provider : providers) {
            lm.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, androidListener, Looper.getMainLooper());
        }
        // no fix within the span (none comes where no receiver has one): a failed fix, as above
        if (best == null) {
            main.postDelayed(noFix, Math.max(option.scanSpan, 1000));
        }
    }

    private void report(Location location) {
        main.removeCallbacks(noFix);
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // Coordinates pass on as the platform gives them, because option.coorType is not read
        // here, whereas Baidu's client converts to the coorType asked for, gcj02 by default.
        double lat = location.getLatitude(), lng = location.getLongitude();
        if (!option.isNeedAddress || !Geocoder.isPresent()) {
            deliver(new BDLocation(lat, lng, type, null, null));
            return;
        }
        geocoding.execute(() -> {
            String province = null, city = null;
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (found != null && !found.isEmpty()) {
                    province = found.get(0).getAdminArea();
                    city = found.get(0).getLocality();
                }
            } catch (java.io.IOException ignored) {
                // no geocoding service: the fix goes out without place names
            }
            BDLocation fix = new BDLocation(lat, lng, type, province, city);
            main.post(() -> deliver(fix));
        });
    }

    private void deliver(BDLocation location) {
        if (!started) {
            return;
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
